package com.raltanix.app.presentation.screen.team

import app.model.Specimen

/** Maps a lazy-list index to the key of the item at that index. */
class ListItemKey(private val items: List<*>) : (Int) -> Any {
    private val key: (Any?) -> Any = { SpecimenSpecKeyMapper(it as Specimen) }

    /**
     * Index must lie within items; the key is itemKey applied to that element.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
