package com.raltanix.app.presentation.screen.forum

import app.model.ForumPost

/**
 * Turns a list index into an item key by passing the item at that index to ToIntOrZero.
 */
internal class IndexedKeyFunction(
    private val items: List<Any?>
) : (Any?) -> Any? {

    private val key = ToIntOrZero

    override fun invoke(p1: Any?): Any? {
        val index = (p1 as Number).toInt()
        // An item that is not a ForumPost throws ClassCastException here.
        return key(items[index] as ForumPost)
    }
}
