/*
 * Handles a click on the notifications paging button. Both branches pass every shared state holder
 * to loadNotifications, together with the scope, repository, snackbar host and text provider. Only
 * the last two arguments differ: the page to request and the reset flag. Several constructor
 * parameters share the type MutableState<Boolean>, so arguments in the wrong order still compile,
 * and callers must keep the positions matched.
 */
package com.raltanix.app.presentation.screen.notification

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.repository.TeamRepository
import kotlinx.coroutines.CoroutineScope
import app.model.NotificationItem
import app.model.TeamInviteItem
import app.text.TextProvider

class LoadMoreAction(
    private val snackbarHostState: SnackbarHostState,
    private val retryPage: MutableIntState,
    private val unreadCount: MutableIntState,
    private val currentPage: MutableIntState,
    private val loadError: MutableState<Boolean>,
    private val retryReset: MutableState<Boolean>,
    private val mutationInFlight: MutableState<Boolean>,
    private val notificationsLoading: MutableState<Boolean>,
    private val loadingMore: MutableState<Boolean>,
    private val notifications: MutableState<List<NotificationItem>>,
    private val pendingInvites: MutableState<List<TeamInviteItem>?>,
    private val hasMore: MutableState<Boolean>,
    private val teamRepo: TeamRepository,
    private val textProvider: TextProvider,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // After a failed load, repeat the failed page; otherwise fetch the next one.
        if (loadError.value) {
            // The retry page and reset flag are read when the click happens, so a retry repeats
            // exactly what the failed request used.
            loadNotifications(scope, mutationInFlight, notificationsLoading, loadingMore, retryPage, retryReset, loadError, teamRepo, snackbarHostState, textProvider, notifications, unreadCount, pendingInvites, currentPage, hasMore, retryPage.intValue, retryReset.value)
        } else {
            // Moves forward one page with reset off; for example, currentPage 2 requests page 3.
            loadNotifications(scope, mutationInFlight, notificationsLoading, loadingMore, retryPage, retryReset, loadError, teamRepo, snackbarHostState, textProvider, notifications, unreadCount, pendingInvites, currentPage, hasMore, currentPage.intValue + 1, false)
        }
    }
}
