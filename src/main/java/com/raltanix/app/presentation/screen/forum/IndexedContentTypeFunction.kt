package com.raltanix.app.presentation.screen.forum

/**
 * Maps a list index to a content type by fetching the item at that index and passing it to
 * NullContentTypeFunction.
 */
class IndexedContentTypeFunction(
    private val items: List<Any?>
) : (Any?) -> Any? {

    private val contentType = NullContentTypeFunction

    override fun invoke(p1: Any?): Any? {
        // Throws if the argument is not a Number or lies outside the list.
        val index = (p1 as Number).toInt()
        return contentType(items[index])
    }
}
