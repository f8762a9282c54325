/*
 * Returns ItemContentType's result for the item at a given index; an out-of-range index throws.
 */
package com.raltanix.app.presentation.screen.trade

internal class ItemContentTypeSelector2(private val items: List<*>) : Function1<Int, Any?> {
    private val contentType = ItemContentType

    override fun invoke(index: Int): Any? = contentType(items[index])
}
