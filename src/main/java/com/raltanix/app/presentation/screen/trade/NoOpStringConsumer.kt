/*
 * String callback that accepts every value it is given and discards it.
 */
package com.raltanix.app.presentation.screen.trade

internal object NoOpStringConsumer : Function1<String, Unit> {
    override fun invoke(string: String) = Unit
}
