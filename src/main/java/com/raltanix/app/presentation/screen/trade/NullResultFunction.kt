/*
 * A one-argument function that ignores its input and always returns null.
 */
package com.raltanix.app.presentation.screen.trade

internal object NullResultFunction : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}
