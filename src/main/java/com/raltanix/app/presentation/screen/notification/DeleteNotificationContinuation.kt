/*
 * Deletes a single notification. The class is a suspend (Int) -> Boolean that calls the API and
 * reports whether the server confirmed. Batch deletion also passes it to deleteBatches. The
 * top-level function with the same name drives a single delete from the screen. It calls the
 * class, removes the item locally and clears the open detail, releases the busy state, refreshes
 * on success and shows a snackbar.
 */
package com.raltanix.app.presentation.screen.notification

import com.raltanix.app.data.remote.ApiClient
import timber.log.Timber
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.repository.TeamRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import app.model.NotificationItem
import app.model.TeamInviteItem
import app.text.TextProvider

internal class DeleteNotificationContinuation : suspend (Int) -> Boolean {
  /** Delete one notification and report whether the server confirmed it. */
  override suspend operator fun invoke(id: Int): Boolean {
    val resp = ApiClient.apiService.deleteNotification(id)
    // Both checks must pass, and a missing body counts as failure.
    return resp.raw().isSuccessful && resp.body()?.isSuccess == true
  }
}

suspend fun DeleteNotificationContinuation(
    targetId: Int,
    snackbarHostState: SnackbarHostState,
    textProvider: TextProvider,
    unreadCount: MutableIntState,
    notifications: MutableState<List<NotificationItem>>,
    selectedNotification: MutableState<NotificationItem?>,
    deletingNotification: MutableState<NotificationItem?>,
    mutationInFlight: MutableState<Boolean>,
    scope: CoroutineScope,
    notificationsLoading: MutableState<Boolean>,
    loadingMore: MutableState<Boolean>,
    retryPage: MutableIntState,
    retryReset: MutableState<Boolean>,
    loadError: MutableState<Boolean>,
    teamRepo: TeamRepository,
    pendingInvites: MutableState<List<TeamInviteItem>?>,
    currentPage: MutableIntState,
    hasMore: MutableState<Boolean>
) {
    var succeeded = false
    try {
        if (DeleteNotificationContinuation()(targetId)) {
            // Set before the local updates, so a failure there still counts as a deletion
            succeeded = true
            unreadCount.intValue =
                (unreadCount.intValue - notifications.value.count { it.id == targetId && !it.isRead }).coerceAtLeast(0)
            notifications.value = notifications.value.filter { it.id != targetId }
            // Closes the detail view only if it was showing the deleted item.
            if (selectedNotification.value?.id == targetId) {
                selectedNotification.value = null
            }
        }
    } catch (exception: CancellationException) {
        // Rethrown so cancellation is not logged as a failed delete.
        throw exception
    } catch (exception: kotlin.Exception) {
        Timber.w(exception, "deleteNotification failed")
    } finally {
        // Cleared on every path, including exceptions and cancellation, so the row and the screen
        // leave their busy state.
        deletingNotification.value = null
        clearMutationFlag(mutationInFlight)
    }

    // Refreshes only after a confirmed delete.
    if (succeeded) {
        refreshNotifications(
            scope = scope,
            mutationInFlight = mutationInFlight,
            notificationsLoading = notificationsLoading,
            loadingMore = loadingMore,
            retryPage = retryPage,
            retryReset = retryReset,
            loadError = loadError,
            teamRepo = teamRepo,
            snackbarHostState = snackbarHostState,
            textProvider = textProvider,
            notifications = notifications,
            unreadCount = unreadCount,
            pendingInvites = pendingInvites,
            currentPage = currentPage,
            hasMore = hasMore
        )
    }

    // A server refusal and a thrown exception both lead to the same failure text.
    val message = if (succeeded) {
        textProvider.getText515()
    } else {
        textProvider.getText537()
    }
    snackbarHostState.showSnackbar(message)
}
