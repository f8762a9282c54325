package com.raltanix.app.presentation.screen.specimen

import app.model.SpecimenDetails
/** Supplies the lazy-list key for the item at a given index. */
internal class LazyItemKeyProvider(private val items: List<Any?>) : Function1<Int, Any> {
    private val key = ItemIdKeyFunction.INSTANCE

    override fun invoke(index: Int): Any {
        // Lazy-list keys must be unique within the list; a duplicate makes Compose throw. An index
        // outside the list throws IndexOutOfBoundsException.
        return key.invoke(index, items[index] as SpecimenDetails)
    }
}
