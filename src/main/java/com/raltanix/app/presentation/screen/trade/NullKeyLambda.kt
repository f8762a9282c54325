/*
 * Key function that returns null for any item it receives.
 */
package com.raltanix.app.presentation.screen.trade


object NullKeyLambda : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
