/*
 * Gives the lazy list a content type for each notification by passing the item to NullContentType,
 * so every notification gets null.
 */
package com.raltanix.app.presentation.screen.notification

import app.model.NotificationItem

internal class ItemContentTypeLambda(private val items: List<NotificationItem>) : (Int) -> Any? {
    private val contentType: (Any?) -> Any? = NullContentType
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return contentType(item)
    }
}
