/*
 * Key function for lazy lists of specimen details that gives each item a string key.
 */
package com.raltanix.app.presentation.screen.specimen

import app.model.SpecimenDetails
import kotlin.jvm.functions.Function2

class ItemIdKeyFunction : Function2<Int, SpecimenDetails, Any> {
    override fun invoke(index: Int, item: SpecimenDetails): Any {
        val id = item.id
        // An item with id 42 gets the key "42"; an item without an id at index 3 gets "no_id_3".
        return if (id != null) id.toString() else "no_id_$index"
    }

    companion object {
        val INSTANCE = ItemIdKeyFunction()
    }
}
