package com.raltanix.app.presentation.screen.trade

private class IndexedContentTypeLambda(
    private val items: List<Any>
) : Function1<Int, Any?> {
    private val contentType: (Any?) -> Any? = ItemContentType

    /**
     * Maps an index to its item's content type; index must be within items.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
