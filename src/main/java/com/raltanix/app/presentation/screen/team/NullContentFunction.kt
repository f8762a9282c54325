/*
 * A one-argument function that ignores its input and always returns null.
 */
package com.raltanix.app.presentation.screen.team

internal object NullContentFunction : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}
