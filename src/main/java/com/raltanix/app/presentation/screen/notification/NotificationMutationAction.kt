/*
 * Function object that starts the deletion of one notification. Invoking it first checks three
 * list flags. If the list is not busy, it marks a mutation in flight. It then launches a coroutine
 * on the given scope that builds a DeleteNotificationContinuation for the notification's id,
 * handing over the screen state and the team repository. The MutableState and MutableIntState
 * fields are held by reference, so any change the continuation makes is seen by every other holder
 * of the same state objects.
 */
package com.raltanix.app.presentation.screen.notification

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.model.NotificationItem
import app.model.TeamInviteItem
import app.text.TextProvider
import com.raltanix.app.data.repository.TeamRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NotificationMutationAction(
    private val notif: NotificationItem,
    private val scope: CoroutineScope,
    private val mutationInFlight: MutableState<Boolean>,
    private val notificationsLoading: MutableState<Boolean>,
    private val loadingMore: MutableState<Boolean>,
    private val snackbarHostState: SnackbarHostState,
    private val s: TextProvider,
    private val unreadCount: MutableIntState,
    private val notifications: MutableState<List<NotificationItem>>,
    private val selectedNotification: MutableState<NotificationItem?>,
    private val deletingNotification: MutableState<NotificationItem?>,
    private val retryPage: MutableIntState,
    private val retryReset: MutableState<Boolean>,
    private val loadError: MutableState<Boolean>,
    private val teamRepo: TeamRepository,
    private val pendingInvites: MutableState<List<TeamInviteItem>?>,
    private val currentPage: MutableIntState,
    private val hasMore: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Does nothing when isListBusy returns true for these three flags; the call is dropped,
        // not queued.
        if (!isListBusy(mutationInFlight, notificationsLoading, loadingMore)) {
            // Raised synchronously before the launch, so the flag is already set when invoke
            // returns.
            mutationInFlight.value = true
            // Local copy of the scope property; this same scope is also passed on to the
            // continuation.
            val scope = this.scope
            scope.launch {
                DeleteNotificationContinuation(
                    targetId = notif.id,
                    snackbarHostState = snackbarHostState,
                    textProvider = s,
                    unreadCount = unreadCount,
                    notifications = notifications,
                    selectedNotification = selectedNotification,
                    deletingNotification = deletingNotification,
                    mutationInFlight = mutationInFlight,
                    scope = scope,
                    notificationsLoading = notificationsLoading,
                    loadingMore = loadingMore,
                    retryPage = retryPage,
                    retryReset = retryReset,
                    loadError = loadError,
                    teamRepo = teamRepo,
                    pendingInvites = pendingInvites,
                    currentPage = currentPage,
                    hasMore = hasMore,
                )
            }
        }
    }
}
