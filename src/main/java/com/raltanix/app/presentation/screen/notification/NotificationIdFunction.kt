/*
 * Uses the notification's Int id as its list key.
 */
package com.raltanix.app.presentation.screen.notification

import app.model.NotificationItem

object NotificationIdFunction : (NotificationItem) -> Any {
    override fun invoke(notification: NotificationItem): Int = notification.id
}
