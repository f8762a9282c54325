/*
 * A shared string callback that accepts any value and discards it.
 */
package com.raltanix.app.presentation.screen.specimen

import kotlin.jvm.functions.Function1

object EmptyStringConsumer : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
