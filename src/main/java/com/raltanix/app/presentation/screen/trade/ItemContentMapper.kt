/*
 * Maps a list index to a content-type key by applying contentType to items[index].
 */
package com.raltanix.app.presentation.screen.trade

class ItemContentMapper(private val items: List<Any?>) : (Int) -> Any? {
    private val contentType: (Any?) -> Any? = NullResultLambda

    /**
     * An index outside items throws IndexOutOfBoundsException before contentType runs.
     */
    override operator fun invoke(index: Int): Any? = contentType(items[index])
}
