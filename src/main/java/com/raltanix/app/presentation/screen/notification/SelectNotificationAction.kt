/*
 * Opens a notification without changing its read state or the selection. It clears any invite
 * error first, so an earlier message is not shown with the newly selected item.
 */
package com.raltanix.app.presentation.screen.notification

import androidx.compose.runtime.MutableState
import app.model.NotificationItem

class SelectNotificationAction(
    private val item: NotificationItem,
    private val inviteError: MutableState<String>,
    private val selectedNotification: MutableState<NotificationItem?>,
) : () -> Unit {
    override fun invoke() {
        inviteError.value = ""
        selectedNotification.value = item
    }
}
