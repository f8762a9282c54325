package com.raltanix.app.presentation.screen.trade

// items contentType(index): used in builder / 用于 builder
class ItemContentTypeLambda(
    private val items: List<Any?>
) : Function1<Int, Any?> {
    private val contentType: (Any?) -> Any? = NullResultLambda

    override fun invoke(index: Int): Any? {
        // Index must lie within items, or the list lookup throws.
        val item = items[index]
        return contentType(item)
    }
}
