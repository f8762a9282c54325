/*
 * Maps a grid index to the key that ItemIdSelector returns for the WantedItem at that index.
 */
package com.raltanix.app.presentation.screen.trade

import app.model.WantedItem

class ItemKeyMapper(private val items: List<WantedItem>) : (Int) -> Any? {
    private val key = ItemIdSelector
    override fun invoke(index: Int): Any? {
        return key(items.get(index))
    }
}
