/*
 * Maps a list index to the key ItemIdSelector2 computes for the item stored there; the cast means
 * item types go unchecked here.
 */
package com.raltanix.app.presentation.screen.trade

internal class ItemKeyLookup(private val items: List<*>) : Function1<Int, Any?> {
    @Suppress("UNCHECKED_CAST")
    private val key = ItemIdSelector2 as Function1<Any?, Any?>

    override fun invoke(index: Int): Any? {
        val item = items[index]
        return key(item)
    }
}
