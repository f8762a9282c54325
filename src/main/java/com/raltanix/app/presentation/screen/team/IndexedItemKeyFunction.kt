/*
 * Turns an index into a key by passing that Specimen to SpecimenSpecKeyMapper.
 */
package com.raltanix.app.presentation.screen.team

import app.model.Specimen

internal class IndexedItemKeyFunction(
    private val items: List<Specimen>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = SpecimenSpecKeyMapper(items[index])
}
