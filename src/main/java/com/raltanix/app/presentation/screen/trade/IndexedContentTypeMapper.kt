/*
 * Maps a list index to what NullResultLambda3 returns for that item; an out-of-range index throws.
 */
package com.raltanix.app.presentation.screen.trade

private class IndexedContentTypeMapper(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = NullResultLambda3(items[index])
}
