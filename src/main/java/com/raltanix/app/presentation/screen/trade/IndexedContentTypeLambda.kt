/*
 * Maps a list index to the item at that position, then passes the item through NullResultLambda.
 */
package com.raltanix.app.presentation.screen.trade

internal class IndexedContentTypeLambda(
    private val items: List<Any>
) : Function1<Int, Any?> {
    private val contentType: (Any?) -> Any? = NullResultLambda

    override fun invoke(index: Int): Any? = contentType(items[index])
}
