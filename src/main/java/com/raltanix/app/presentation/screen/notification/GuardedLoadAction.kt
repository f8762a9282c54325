/*
 * Click handler that starts clearing every notification, guarded so it cannot overlap other list
 * work. On invoke it checks the shared busy flags and marks a mutation as in flight. It then
 * launches clearAllNotifications in the given scope, with all the list, paging, selection and
 * dialog states that call may update.
 */
package com.raltanix.app.presentation.screen.notification

import app.model.NotificationItem
import app.text.TextProvider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class GuardedLoadAction(
    private val scope: CoroutineScope,
    private val mutationInFlight: MutableState<Boolean>,
    private val notificationsLoading: MutableState<Boolean>,
    private val loadingMore: MutableState<Boolean>,
    private val snackbarHostState: SnackbarHostState,
    private val textProvider: TextProvider,
    private val notifications: MutableState<List<NotificationItem>>,
    private val unreadCount: MutableIntState,
    private val hasMore: MutableState<Boolean>,
    private val currentPage: MutableIntState,
    private val selectedNotifications: MutableState<Set<Int>>,
    private val selectedNotification: MutableState<NotificationItem?>,
    private val showClearAllConfirm: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Ignore the request while another mutation or a load is running
        if (isListBusy(mutationInFlight, notificationsLoading, loadingMore)) return
        // Set before launching, not inside the coroutine, so the flag is already true when invoke
        // returns and a second tap that reaches the busy check first is turned away.
        mutationInFlight.value = true
        scope.launch {
            // Nothing in this class resets the flag set above; mutationInFlight is handed on so
            // the launched call has it.
            clearAllNotifications(
                snackbarHostState = snackbarHostState,
                textProvider = textProvider,
                notifications = notifications,
                unreadCount = unreadCount,
                hasMore = hasMore,
                currentPage = currentPage,
                selectedNotifications = selectedNotifications,
                selectedNotification = selectedNotification,
                mutationInFlight = mutationInFlight,
                showClearAllConfirm = showClearAllConfirm
            )
        }
    }
}
