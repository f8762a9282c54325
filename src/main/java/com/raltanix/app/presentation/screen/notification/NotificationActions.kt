package com.raltanix.app.presentation.screen.notification

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import app.model.NotificationItem
import app.model.TeamInviteItem
import app.text.TextProvider
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.repository.Result
import com.raltanix.app.data.repository.TeamRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/*
 * The notification screen's shared actions over its state holders, which the screen and its
 * action pieces call alike.
 */

/** One guard shared by loads and mutations: while any of them runs, another cannot start. */
internal fun isListBusy(
    mutationInFlight: MutableState<Boolean>,
    notificationsLoading: MutableState<Boolean>,
    loadingMore: MutableState<Boolean>,
): Boolean = mutationInFlight.value || notificationsLoading.value || loadingMore.value

internal fun isMutationInFlight(mutationInFlight: MutableState<Boolean>): Boolean = mutationInFlight.value

internal fun isSelectionModeActive(isSelectionMode: MutableState<Boolean>): Boolean = isSelectionMode.value

internal fun clearMutationFlag(mutationInFlight: MutableState<Boolean>) {
    mutationInFlight.value = false
}

internal fun setFlag(flag: MutableState<Boolean>, value: Boolean) {
    flag.value = value
}

/**
 * Ignored while a mutation runs. Leaving the mode clears the selection, so re-entering it starts
 * empty.
 */
internal fun toggleSelection(
    mutationInFlight: MutableState<Boolean>,
    isSelectionMode: MutableState<Boolean>,
    selectedNotifications: MutableState<Set<Int>>,
) {
    if (!mutationInFlight.value) {
        isSelectionMode.value = !isSelectionMode.value
        if (!isSelectionMode.value) {
            selectedNotifications.value = emptySet()
        }
    }
}

// Loads one page of 50 items. With reset it replaces the list, shows the full-screen spinner and
// refetches pending invites. Without reset it appends the page and shows the footer spinner.
internal fun loadNotifications(
    scope: CoroutineScope,
    mutationInFlight: MutableState<Boolean>,
    notificationsLoadingState: MutableState<Boolean>,
    loadingMoreState: MutableState<Boolean>,
    retryPageState: MutableIntState,
    retryResetState: MutableState<Boolean>,
    loadErrorState: MutableState<Boolean>,
    teamRepo: TeamRepository,
    snackbarHostState: SnackbarHostState,
    s: TextProvider,
    notificationsState: MutableState<List<NotificationItem>>,
    unreadCountState: MutableIntState,
    pendingInvitesState: MutableState<List<TeamInviteItem>?>,
    currentPageState: MutableIntState,
    hasMoreState: MutableState<Boolean>,
    page: Int = 1,
    reset: Boolean = true,
) {
    var notificationsLoading by notificationsLoadingState
    var loadingMore by loadingMoreState
    var retryPage by retryPageState
    var retryReset by retryResetState
    var loadError by loadErrorState
    var notifications by notificationsState
    var unreadCount by unreadCountState
    var pendingInvites by pendingInvitesState
    var currentPage by currentPageState
    var hasMore by hasMoreState
    // Returns without doing anything when busy. Mutations clear mutationInFlight before they
    // call this, so this check does not reject their reload.
    if (isListBusy(mutationInFlight, notificationsLoadingState, loadingMoreState)) return
    if (reset) {
        notificationsLoading = true
    } else {
        loadingMore = true
    }
    // Remember the request so the error state's retry button can repeat it
    retryPage = page
    retryReset = reset
    loadError = false
    scope.launch {
        try {
            // The page size of 50 must match the 50 in the hasMore fallback below.
            val response = ApiClient.service.getNotifications(page, 50)
            val body = response.body()
            // A non-2xx response, a missing body or success == false all throw with the
            // load-failed text; the generic catch below turns that into loadError.
            check(response.isSuccessful && body != null && body.success) { s.loadFailed() }
            // Missing data or a missing items list also counts as a failed load.
            val data = requireNotNull(body?.data) { s.loadFailed() }
            val items = requireNotNull(data.items) { s.loadFailed() }
            // Appended items follow the existing ones. distinctBy keeps the first occurrence
            // of each id, so an item returned on both page 1 and page 2 stays once, in its
            // page-1 position.
            notifications = (if (reset) items else notifications + items).distinctBy { it.id }
            // The server's count wins. Only when it is absent are the loaded unread items
            // counted, which covers just the pages loaded so far.
            unreadCount = data.unreadCount ?: notifications.count { !it.isRead }
            // Pending invites are refreshed only on a reset load, never when appending a page.
            if (reset) {
                val result = teamRepo.getMyInvites()
                // On error the loaded notifications stay visible, but loadError is set, which
                // shows the snackbar. Any other result kind leaves pendingInvites unchanged.
                if (result is Result.Success<*>) {
                    @Suppress("UNCHECKED_CAST")
                    pendingInvites = result.data as List<TeamInviteItem>
                } else if (result is Result.Error) {
                    loadError = true
                }
            }
            // Reached only when every step above succeeded. A failed page therefore leaves
            // currentPage at the last good page.
            currentPage = page
            val totalPages = data.pagination?.pages
            // Uses the server's page count when given, so page 3 of 3 means no more pages.
            // Without it, a full page is taken to mean more may exist: 50 items give true, 49
            // give false.
            hasMore = if (totalPages != null) page < totalPages else items.size >= 50
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "loadNotifications failed page=%d", page)
            loadError = true
        } finally {
            notificationsLoading = false
            loadingMore = false
        }
        // The snackbar comes after the finally block, so the spinners are already gone while
        // it shows. showSnackbar suspends until the snackbar is dismissed.
        if (loadError) {
            snackbarHostState.showSnackbar(s.loadFailed())
        }
    }
}

/** Reloads page 1 with the invites, as after a mutation. */
internal fun refreshNotifications(
    scope: CoroutineScope,
    mutationInFlight: MutableState<Boolean>,
    notificationsLoading: MutableState<Boolean>,
    loadingMore: MutableState<Boolean>,
    retryPage: MutableIntState,
    retryReset: MutableState<Boolean>,
    loadError: MutableState<Boolean>,
    teamRepo: TeamRepository,
    snackbarHostState: SnackbarHostState,
    textProvider: TextProvider,
    notifications: MutableState<List<NotificationItem>>,
    unreadCount: MutableIntState,
    pendingInvites: MutableState<List<TeamInviteItem>?>,
    currentPage: MutableIntState,
    hasMore: MutableState<Boolean>,
) = loadNotifications(
    scope, mutationInFlight, notificationsLoading, loadingMore, retryPage, retryReset, loadError, teamRepo,
    snackbarHostState, textProvider, notifications, unreadCount, pendingInvites, currentPage, hasMore,
)

internal suspend fun clearAllNotifications(
    snackbarHostState: SnackbarHostState,
    textProvider: TextProvider,
    notifications: MutableState<List<NotificationItem>>,
    unreadCount: MutableIntState,
    hasMore: MutableState<Boolean>,
    currentPage: MutableIntState,
    selectedNotifications: MutableState<Set<Int>>,
    selectedNotification: MutableState<NotificationItem?>,
    mutationInFlight: MutableState<Boolean>,
    showClearAllConfirm: MutableState<Boolean>,
) = ClearAllNotificationsContinuation(
    snackbarHostState, textProvider, notifications, unreadCount, hasMore, currentPage, selectedNotifications,
    selectedNotification, mutationInFlight, showClearAllConfirm,
)()

/** Marks every notification read on the server, then locally; the mutation flag is always cleared. */
internal suspend fun markAllAsRead(
    snackbarHostState: SnackbarHostState,
    textProvider: TextProvider,
    notifications: MutableState<List<NotificationItem>>,
    unreadCount: MutableIntState,
    mutationInFlight: MutableState<Boolean>,
) {
    val marked = try {
        val response = ApiClient.getApiService().markAllNotificationsRead()
        response.isSuccessful && response.body()?.isSuccess == true
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.w(e, "markAllNotificationsRead failed")
        false
    } finally {
        clearMutationFlag(mutationInFlight)
    }
    if (marked) {
        notifications.value = notifications.value.map { it.copy(isRead = true) }
        unreadCount.intValue = 0
    } else {
        snackbarHostState.showSnackbar(textProvider.operationFailed())
    }
}
