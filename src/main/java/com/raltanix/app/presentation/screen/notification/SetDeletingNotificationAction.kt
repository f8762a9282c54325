/*
 * Records which notification is waiting to be deleted. It only sets the holder; anything that
 * observes deletingNotification takes it from there.
 */
package com.raltanix.app.presentation.screen.notification

import androidx.compose.runtime.MutableState
import app.model.NotificationItem

class SetDeletingNotificationAction(
    private val deletingNotification: MutableState<NotificationItem?>,
    private val notification: NotificationItem,
) : () -> Unit {
    override fun invoke() {
        deletingNotification.value = notification
    }
}
