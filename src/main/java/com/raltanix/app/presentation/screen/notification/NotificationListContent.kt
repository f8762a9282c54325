/*
 * Fills the notification screen's lazy list in three sections: pending team invites, loaded
 * notifications, then at most one footer. Every MutableState it receives is passed on to the
 * per-item content classes and the footer. Taps, deletes, selection and paging therefore all
 * update the same shared objects. The notification list is read once per invocation, and that
 * snapshot supplies both the item count and the rows' data.
 */
package com.raltanix.app.presentation.screen.notification

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.model.NotificationItem
import app.model.TeamInviteItem
import app.text.TextProvider
import com.raltanix.app.data.repository.TeamRepository
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function1

internal class NotificationListContent(
    private val snackbarHostState: SnackbarHostState,
    private val unreadCount: MutableIntState,
    private val retryPage: MutableIntState,
    private val currentPage: MutableIntState,
    private val isSelectionMode: MutableState<Boolean>,
    private val inviteError: MutableState<String>,
    private val selectedNotification: MutableState<NotificationItem?>,
    private val notifications: MutableState<List<NotificationItem>>,
    private val selectedNotifications: MutableState<Set<Int>>,
    private val mutationInFlight: MutableState<Boolean>,
    private val notificationsLoading: MutableState<Boolean>,
    private val loadingMore: MutableState<Boolean>,
    private val markingReadIds: MutableState<Set<Int>>,
    private val deletingNotification: MutableState<NotificationItem?>,
    private val hasMore: MutableState<Boolean>,
    private val loadError: MutableState<Boolean>,
    private val retryReset: MutableState<Boolean>,
    private val pendingInvites: MutableState<List<TeamInviteItem>?>,
    private val teamRepo: TeamRepository,
    private val textProvider: TextProvider,
    private val missingInvites: List<TeamInviteItem>,
    private val scope: CoroutineScope
) : Function1<LazyListScope, Unit> {
    override fun invoke(it: LazyListScope) {
        // Pending team invites are listed first, except in selection mode.
        if (!isSelectionModeActive(isSelectionMode)) {
            // missingInvites supplies the count, keys, content types and the cards, so every index
            // handed to InviteCardContent is in range.
            it.items(
                missingInvites.size,
                ItemKeyProvider(missingInvites),
                ItemContentTypeProvider(missingInvites),
                composableLambdaInstance(
                    -632812321,
                    true,
                    InviteCardContent(missingInvites, inviteError, selectedNotification),
                ).let { content -> { index -> content(this, index, currentComposer, 0) } }
            )
        }
        // One snapshot keeps count and row content consistent even if notifications is replaced
        // while this block runs.
        val notifs = notifications.value
        it.items(
            notifs.size,
            { index -> ItemKeyLambda(notifs)(index)!! },
            ItemContentTypeLambda(notifs),
            composableLambdaInstance(
                -632812321,
                true,
                NotificationItemContent(
                    notifs,
                    isSelectionMode,
                    selectedNotifications,
                    mutationInFlight,
                    inviteError,
                    selectedNotification,
                    scope,
                    notificationsLoading,
                    loadingMore,
                    markingReadIds,
                    notifications,
                    unreadCount,
                    deletingNotification
                ),
            ).let { content -> { index -> content(this, index, currentComposer, 0) } }
        )
        // Only one footer is added, and loadingMore wins. With loadingMore and loadError both
        // true, the spinner shows. With loadingMore false and hasMore or loadError true, the
        // load-more item shows. With all three false, there is no footer.
        when {
            // The two footer keys differ, so the list treats the spinner and the load-more item as
            // distinct items when one replaces the other.
            loadingMore.value -> it.item(
                key = "notification_loading",
                content = NotificationListComposables.itemContent
            )

            // The footer gets the paging counters, flags, shared notification and invite lists,
            // team repository and coroutine scope.
            hasMore.value || loadError.value -> it.item(
                key = "notification_load_more",
                content = composableLambdaInstance(
                    824155799,
                    true,
                    LoadingFooterItem(
                        snackbarHostState,
                        retryPage,
                        unreadCount,
                        currentPage,
                        mutationInFlight,
                        loadError,
                        retryReset,
                        notificationsLoading,
                        loadingMore,
                        notifications,
                        pendingInvites,
                        hasMore,
                        teamRepo,
                        textProvider,
                        scope
                    ),
                ).let { content -> { content(this, currentComposer, 0) } }
            )
        }
    }
}
