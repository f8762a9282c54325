/*
 * Runs when the user confirms batch deletion. It closes the confirmation dialog, then does nothing
 * if the list is busy or nothing is selected. Otherwise it raises the in-progress flags and
 * launches BatchDeleteSelectedContinuation in the given scope. The continuation gets a snapshot of
 * the selected ids and all the screen state it shares.
 */
package com.raltanix.app.presentation.screen.notification

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements () -> Unit so an instance can be passed straight in as a confirm callback. Every
 * field is state owned by the caller and handed on unchanged to the continuation.
 */
class BatchDeleteAction(
    private val showBatchDeleteConfirm: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val mutationInFlight: MutableState<Boolean>,
    private val notificationsLoading: MutableState<Boolean>,
    private val loadingMore: MutableState<Boolean>,
    private val selectedNotifications: MutableState<Set<Int>>,
    private val isBatchDeleting: MutableState<Boolean>,
    private val snackbarHostState: SnackbarHostState,
    private val textProvider: app.text.TextProvider,
    private val unreadCount: MutableIntState,
    private val notifications: MutableState<List<app.model.NotificationItem>>,
    private val isSelectionMode: MutableState<Boolean>,
    private val retryPage: MutableIntState,
    private val retryReset: MutableState<Boolean>,
    private val loadError: MutableState<Boolean>,
    private val teamRepository: com.raltanix.app.data.repository.TeamRepository,
    private val pendingInvites: MutableState<List<app.model.TeamInviteItem>?>,
    private val currentPage: MutableIntState,
    private val hasMore: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The dialog closes first, so it disappears even when one of the early exits below skips
        // the deletion.
        showBatchDeleteConfirm.value = false
        // mutationInFlight, notificationsLoading and loadingMore are passed to isListBusy, and a
        // true result abandons the request.
        if (isListBusy(mutationInFlight, notificationsLoading, loadingMore)) return
        if (selectedNotifications.value.isNotEmpty()) {
            // Captures the selection at confirm time, so later reassignments of
            // selectedNotifications do not change which ids this batch deletes.
            val selectedSet = selectedNotifications.value.toSet()
            // Both flags are set synchronously, before the coroutine is scheduled, and
            // mutationInFlight is among the flags checked by isListBusy above.
            mutationInFlight.value = true
            isBatchDeleting.value = true
            scope.launch {
                // The continuation object is built and invoked inside the launched coroutine.
                BatchDeleteSelectedContinuation(
                    selectedSet,
                    snackbarHostState,
                    textProvider,
                    isBatchDeleting,
                    mutationInFlight,
                    unreadCount,
                    notifications,
                    selectedNotifications,
                    isSelectionMode,
                    scope,
                    notificationsLoading,
                    loadingMore,
                    retryPage,
                    retryReset,
                    loadError,
                    teamRepository,
                    pendingInvites,
                    currentPage,
                    hasMore
                )()
            }
        }
    }
}
