/*
 * Returns null for any input, which gives every list item the same content type.
 */
package com.raltanix.app.presentation.screen.notification

object NullContentTypeFunction : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null
}
