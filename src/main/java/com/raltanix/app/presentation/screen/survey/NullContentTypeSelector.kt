/*
 * Returns null as the content type for any item it is given.
 */
package com.raltanix.app.presentation.screen.survey

internal object NullContentTypeSelector : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
