/*
 * Maps a list index to a key joining position and image id, e.g. "2-a".
 */
package com.raltanix.app.presentation.screen.specimen

internal class ListItemKeyFunction(
    private val items: List<app.model.SpecimenImage>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = "$index-${items[index].id}"
}
