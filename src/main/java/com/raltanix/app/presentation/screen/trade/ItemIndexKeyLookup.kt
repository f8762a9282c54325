/*
 * Maps a lazy list index to a key by applying OrderKeySelector to the item stored at that index.
 */
package com.raltanix.app.presentation.screen.trade

internal class ItemIndexKeyLookup(private val items: List<*>) : Function1<Int, Any?> {
    private val key: Function1<Any?, Any?> = OrderKeySelector

    override fun invoke(index: Int): Any? {
        val item = items[index]
        return key(item)
    }
}
