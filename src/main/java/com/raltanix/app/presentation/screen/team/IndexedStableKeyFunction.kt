package com.raltanix.app.presentation.screen.team

internal class IndexedStableKeyFunction(
    private val items: List<Any>,
) : Function1<Int, Any> {
    /**
     * Index must be within items, otherwise this throws.
     */
    override fun invoke(index: Int): Any = TeamImageKeyMapper(items[index])
}
