/*
 * Draws the footer row under the notifications list as a single text button that either loads the
 * next page or retries a failed one. The constructor only gathers the state holders and
 * dependencies and forwards them unchanged to LoadMoreAction. Its parameter order differs from
 * LoadMoreAction's, so the positional call below has to follow LoadMoreAction's order.
 */
package com.raltanix.app.presentation.screen.notification

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.repository.TeamRepository
import kotlinx.coroutines.CoroutineScope
import app.model.NotificationItem
import app.model.TeamInviteItem
import app.text.TextProvider

class LoadingFooterItem(
    private val snackbarHostState: SnackbarHostState,
    private val retryPage: MutableIntState,
    private val unreadCount: MutableIntState,
    private val currentPage: MutableIntState,
    private val mutationInFlight: MutableState<Boolean>,
    private val loadError: MutableState<Boolean>,
    private val retryReset: MutableState<Boolean>,
    private val notificationsLoading: MutableState<Boolean>,
    private val loadingMore: MutableState<Boolean>,
    private val notifications: MutableState<List<NotificationItem>>,
    private val pendingInvites: MutableState<List<TeamInviteItem>?>,
    private val hasMore: MutableState<Boolean>,
    private val teamRepo: TeamRepository,
    private val textProvider: TextProvider,
    private val scope: CoroutineScope,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // A new LoadMoreAction is built on each composition, but it reads state only when clicked,
        // so a click sees the current page and error flag. The button is disabled while
        // isMutationInFlight(mutationInFlight) returns true. RetryButtonLabel switches the text
        // based on loadError.
        TextButton(
            onClick = LoadMoreAction(
                snackbarHostState,
                retryPage,
                unreadCount,
                currentPage,
                loadError,
                retryReset,
                mutationInFlight,
                notificationsLoading,
                loadingMore,
                notifications,
                pendingInvites,
                hasMore,
                teamRepo,
                textProvider,
                scope,
            ),
            enabled = !isMutationInFlight(mutationInFlight),
            content = RetryButtonLabel(loadError, textProvider),
        )
    }
}
