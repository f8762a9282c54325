package com.raltanix.app.presentation.screen.team

internal class IndexedItemKeyFunction(
    private val items: List<Any>,
) : Function1<Int, Any> {
    /**
     * Index must be within items, otherwise this throws.
     */
    override fun invoke(index: Int): Any = SpecimenSpecKeyMapper(items[index])
}
