/*
 * Maps a list index to NullSelectionHandler applied to that item.
 */
package com.raltanix.app.presentation.screen.specimen

@Suppress("FunctionName")
internal fun <T> ItemContentTypeByIndex(
    items: List<T>,
): (Int) -> Any? = { index: Int ->
    NullSelectionHandler(items[index])
}
