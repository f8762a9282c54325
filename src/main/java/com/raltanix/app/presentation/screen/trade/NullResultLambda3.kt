/*
 * A single function object that ignores its argument and returns null.
 */
package com.raltanix.app.presentation.screen.trade

object NullResultLambda3 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}
