/*
 * Returns null for any input, so every item using it shares one content type.
 */
package com.raltanix.app.presentation.screen.notification

internal object NullContentType : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = null
}
