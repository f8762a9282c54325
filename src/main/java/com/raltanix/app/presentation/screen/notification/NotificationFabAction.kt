/*
 * Marks all notifications as read when the floating action is invoked, unless isListBusy reports
 * the list busy. It sets mutationInFlight first, then launches markAllAsRead in the given scope
 * with the snackbar host, text provider, list and unread count states.
 */
package com.raltanix.app.presentation.screen.notification

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.NotificationItem
import app.text.TextProvider

internal class NotificationFabAction(
    private val scope: CoroutineScope,
    private val mutationInFlight: MutableState<Boolean>,
    private val notificationsLoading: MutableState<Boolean>,
    private val loadingMore: MutableState<Boolean>,
    private val snackbarHostState: SnackbarHostState,
    private val textProvider: TextProvider,
    private val notifications: MutableState<List<NotificationItem>>,
    private val unreadCount: MutableIntState
) : Function0<Unit> {
    override fun invoke() {
        // Ignored while another load or mutation is running.
        if (!isListBusy(mutationInFlight, notificationsLoading, loadingMore)) {
            // Set synchronously before launching, so a second tap that arrives before the
            // coroutine runs already finds the flag set.
            mutationInFlight.value = true
            // The work runs in the supplied scope, so it is cancelled when that scope is
            // cancelled.
            scope.launch {
                markAllAsRead(snackbarHostState, textProvider, notifications, unreadCount, mutationInFlight)
            }
        }
    }
}
