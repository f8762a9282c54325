/*
 * Maps a list index to the content type that ItemContentType gives the item at that index.
 */
package com.raltanix.app.presentation.screen.trade

/**
 * 按索引取出列表项，并返回其 contentType。
 */
internal class ItemContentTypeSelector(
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    private val contentType: (Any?) -> Any? = ItemContentType

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
