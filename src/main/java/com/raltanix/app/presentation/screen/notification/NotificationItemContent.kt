/*
 * Renders one stored notification as a card in the lazy list, wired to the screen's shared
 * MutableState objects. Each composition reads the selection mode and the selected id set. It
 * builds a NotificationClickAction holding all the state a tap may touch. It also remembers a
 * delete action that only records the notification in deletingNotification.
 */
package com.raltanix.app.presentation.screen.notification

import util.ComposeHelpers

import app.model.NotificationItem
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function4

internal class NotificationItemContent(
    private val items: List<NotificationItem>,
    private val isSelectionMode: MutableState<Boolean>,
    private val selectedNotifications: MutableState<Set<Int>>,
    private val mutationInFlight: MutableState<Boolean>,
    private val inviteError: MutableState<String>,
    private val selectedNotification: MutableState<NotificationItem?>,
    private val scope: CoroutineScope,
    private val notificationsLoading: MutableState<Boolean>,
    private val loadingMore: MutableState<Boolean>,
    private val markingReadIds: MutableState<Set<Int>>,
    private val notifications: MutableState<List<NotificationItem>>,
    private val unreadCount: MutableIntState,
    private val deletingNotification: MutableState<NotificationItem?>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var changed = changed
        if ((changed and 0xe) == 0) {
            changed = changed or if (composer.changed(itemScope)) 4 else 2
        }
        if ((changed and 0x70) == 0) {
            changed = changed or if (composer.changed(index)) 0x20 else 0x10
        }
        // Nothing this item depends on has changed: skip recomposition.
        if ((changed and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The index must be below items.size; the caller passes the same list for the item count,
        // so indices stay in range.
        val notification = items[index]
        composer.startReplaceableGroup(713051842)
        val inSelectionMode = isSelectionModeActive(isSelectionMode)
        // Reading selectedNotifications.value here ties this card's recomposition to changes in
        // the selected id set. Membership is checked by notification.id.
        val isSelected = selectedNotifications.value.contains(notification.id)
        // onClick is built anew on every recomposition and is not remembered, so it always
        // captures the current notification and state holders.
        val onClick = NotificationClickAction(
            notification = notification,
            isSelectionMode = isSelectionMode,
            mutationInFlight = mutationInFlight,
            selectedNotifications = selectedNotifications,
            inviteError = inviteError,
            selectedNotification = selectedNotification,
            scope = scope,
            notificationsLoading = notificationsLoading,
            loadingMore = loadingMore,
            markingReadIds = markingReadIds,
            notifications = notifications,
            unreadCount = unreadCount
        )

        composer.startReplaceableGroup(854309013)
        val changedKey = composer.changed(notification)
        var rememberComputeResult = composer.rememberedValue()
        // onDelete is kept across recompositions and rebuilt only when the notification differs
        // from the stored one, so its captured item stays current.
        if (changedKey || rememberComputeResult == Composer.Empty) {
            rememberComputeResult = object : () -> Unit {
                override fun invoke() {
                    deletingNotification.value = notification
                }
            }
            composer.updateRememberedValue(rememberComputeResult)
        }
        composer.endReplaceableGroup()
        val onDelete = rememberComputeResult as () -> Unit

        // Both selection flags come from state read above, so toggling selection mode or selecting
        // this id recomposes the card with new flags.
        ComposeHelpers.emit(composer) { NotificationCard(notification, inSelectionMode, isSelected, onClick, onDelete) }
        composer.endReplaceableGroup()
    }
}
