/*
 * Handles a tap on one notification row, and its behaviour depends on whether selection mode is
 * on. In selection mode the tap toggles the notification's id in the selected set, but only when
 * no mutation is in flight. Otherwise the tap opens the notification and, if it is unread,
 * launches markAsRead in the given scope. markingReadIds stops a second tap from starting another
 * mark-read for the same id.
 */
package com.raltanix.app.presentation.screen.notification

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.NotificationItem

class NotificationClickAction(
    private val notification: NotificationItem,
    private val isSelectionMode: MutableState<Boolean>,
    private val mutationInFlight: MutableState<Boolean>,
    private val selectedNotifications: MutableState<Set<Int>>,
    private val inviteError: MutableState<String>,
    private val selectedNotification: MutableState<NotificationItem?>,
    private val scope: CoroutineScope,
    private val notificationsLoading: MutableState<Boolean>,
    private val loadingMore: MutableState<Boolean>,
    private val markingReadIds: MutableState<Set<Int>>,
    private val notifications: MutableState<List<NotificationItem>>,
    private val unreadCount: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        if (isSelectionMode.value) {
            if (!isMutationInFlight(mutationInFlight)) {
                val id = notification.id
                // The set is replaced rather than changed in place, so observers see a new value;
                // tapping id 5 on {3, 5} gives {3}.
                selectedNotifications.value = if (id in selectedNotifications.value) {
                    selectedNotifications.value - id
                } else {
                    selectedNotifications.value + id
                }
            }
        } else {
            // Clears any earlier invite error before a different notification is shown.
            inviteError.value = ""
            selectedNotification.value = notification
            if (!notification.isRead) {
                val id = notification.id
                // Skips marking as read while isListBusy reports loading or a mutation, or while
                // this id is already being marked.
                if (!isListBusy(mutationInFlight, notificationsLoading, loadingMore) && id !in markingReadIds.value) {
                    // The id is added before the launch so the guard is already in effect when a
                    // quick second tap arrives.
                    markingReadIds.value = markingReadIds.value + id
                    scope.launch { markAsRead(id, notifications, unreadCount, markingReadIds) }
                }
            }
        }
    }
}
