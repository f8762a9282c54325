package com.raltanix.app.presentation.screen.specimen

private class ListItemKeyFunction(
    private val items: List<ImageEntity>
) : (Int) -> Any {
    /**
     * The key comes from both index and item. An index outside items throws.
     */
    override fun invoke(index: Int): Any = ImageLabelFormatter.invoke(index, items[index])
}
