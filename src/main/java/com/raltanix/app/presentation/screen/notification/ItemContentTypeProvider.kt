/*
 * Gives each list index a content type, which is always null because NullContentTypeFunction
 * ignores the item it is given.
 */
package com.raltanix.app.presentation.screen.notification

class ItemContentTypeProvider(
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = NullContentTypeFunction(items[index])
}
