/*
 * Maps a list index to a content type by passing that item through a fixed function.
 */
package com.raltanix.app.presentation.screen.team

class IndexedContentTypeFunction(private val items: List<Any?>) : (Int) -> Any? {
    private val contentType: (Any?) -> Any? = NullResultFunction

    override fun invoke(index: Int): Any? = contentType(items[index])
}
