/*
 * Function object that, when invoked, clears the deletingNotification state by setting its value
 * to null.
 */
package com.raltanix.app.presentation.screen.notification

import androidx.compose.runtime.MutableState
import app.model.NotificationItem

internal class ClearDeletingNotificationAction(
    private val deletingNotification: MutableState<NotificationItem?>,
) : () -> Unit {
    override fun invoke() {
        deletingNotification.value = null
    }
}
