/*
 * Gives the lazy list a key for each notification index by applying NotificationIdFunction to the
 * item at that position.
 */
package com.raltanix.app.presentation.screen.notification

import app.model.NotificationItem

internal class ItemKeyLambda(private val items: List<NotificationItem>) : (Int) -> Any? {
    private val key: (NotificationItem) -> Any = NotificationIdFunction
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return key(item)
    }
}
