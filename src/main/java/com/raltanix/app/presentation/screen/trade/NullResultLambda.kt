/*
 * Function that returns null for any argument, null included.
 */
package com.raltanix.app.presentation.screen.trade

internal object NullResultLambda : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}
