/*
 * Content-type function that returns null for any item it is given.
 */
package com.raltanix.app.presentation.screen.trade


object NullContentTypeLambda : Function1<Any?, Any?> {

    override fun invoke(item: Any?): Any? {
        return null
    }
}
