/*
 * A function object that takes any single argument and always returns null.
 */
package com.raltanix.app.presentation.screen.trade

object NullLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
