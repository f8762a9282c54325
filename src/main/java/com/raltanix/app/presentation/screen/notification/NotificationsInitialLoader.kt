/*
 * Starts loading the notifications by passing all shared screen state to refreshNotifications.
 * Unlike LoadMoreAction, it passes no page number or reset flag, so choosing the starting page is
 * left to refreshNotifications. Its constructor takes the same holders as the other loaders but in
 * its own order. The positions of the several Boolean state parameters therefore have to match at
 * each call site.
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

class NotificationsInitialLoader(
    private val snackbarHostState: SnackbarHostState,
    private val retryPage: MutableIntState,
    private val unreadCount: MutableIntState,
    private val currentPage: MutableIntState,
    private val mutationInFlight: MutableState<Boolean>,
    private val notificationsLoading: MutableState<Boolean>,
    private val loadingMore: MutableState<Boolean>,
    private val retryReset: MutableState<Boolean>,
    private val loadError: MutableState<Boolean>,
    private val notifications: MutableState<List<NotificationItem>>,
    private val pendingInvites: MutableState<List<TeamInviteItem>?>,
    private val hasMore: MutableState<Boolean>,
    private val teamRepo: TeamRepository,
    private val textProvider: TextProvider,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // The argument order here follows refreshNotifications, not this constructor, so the two
        // orders have to be kept correct separately.
        refreshNotifications(scope, mutationInFlight, notificationsLoading, loadingMore, retryPage, retryReset, loadError, teamRepo, snackbarHostState, textProvider, notifications, unreadCount, pendingInvites, currentPage, hasMore)
    }
}
