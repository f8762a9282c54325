/*
 * Maps a lazy-list index to its item's content type through NullContentTypeLambda; an out-of-range
 * index throws.
 */
package com.raltanix.app.presentation.screen.trade

class ContentTypeIndexMapper(
    private val items: List<Any?>
) : Function1<Int, Any?> {

    private val contentType: (Any?) -> Any? = NullContentTypeLambda

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
