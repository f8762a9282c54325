/*
 * Maps a list index to a content type by applying NullResultFunction to the item stored at that
 * index.
 */
package com.raltanix.app.presentation.screen.trade

internal class ItemTypeFromListLookup(private val items: List<*>) : Function1<Int, Any?> {
    private val contentType: Function1<Any?, Any?> = NullResultFunction

    override fun invoke(index: Int): Any? {
        val item = items[index]
        return contentType(item)
    }
}
