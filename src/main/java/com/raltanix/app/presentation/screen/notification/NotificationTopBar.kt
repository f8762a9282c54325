/*
 * Builds the action row of the notifications top bar from state the caller owns and passes in.
 * When the list has items it shows a delete-selection button, a mark-all-as-read text button while
 * unread notifications remain, and a clear-all button that only raises a confirmation flag. The
 * state holders come from outside, so the owning screen and these buttons work on the same
 * objects.
 */
package com.raltanix.app.presentation.screen.notification

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import app.model.NotificationItem
import app.text.TextProvider

@Composable
internal fun notificationTopBar(
    notifications: MutableState<List<NotificationItem>>,
    mutationInFlight: MutableState<Boolean>,
    isSelectionMode: MutableState<Boolean>,
    selectedNotifications: MutableState<Set<Int>>,
    s: TextProvider,
    unreadCount: MutableIntState,
    scope: CoroutineScope,
    notificationsLoading: MutableState<Boolean>,
    loadingMore: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    showClearAllConfirm: MutableState<Boolean>
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // With an empty list the row renders nothing, hiding all three actions.
        if (notifications.value.isNotEmpty()) {
            // remember has no keys here, so the handler keeps the state holders passed on first
            // composition; since it holds the holders, not their values, it still reads current
            // values later.
            val onDelete = remember {
                DeleteSelectedAction(mutationInFlight, isSelectionMode, selectedNotifications)
            }
            IconButton(
                onClick = onDelete,
                content = { NotificationActionsContent(s)() }
            )

            // Shown only while unreadCount is above zero; once it reaches 0 the mark-all button
            // disappears.
            if (unreadCount.intValue > 0) {
                TextButton(
                    onClick = NotificationFabAction(
                        scope,
                        mutationInFlight,
                        notificationsLoading,
                        loadingMore,
                        snackbarHostState,
                        s,
                        notifications,
                        unreadCount
                    ),
                    modifier = Modifier.padding(end = 4.dp),
                    contentPadding = PaddingValues(horizontal = 8.dp),
                    content = { ClearAllButtonLabel(s).invoke(this) }
                )
            }

            // Same keyless remember as the delete handler: one instance across recompositions.
            val onClear = remember {
                ShowClearConfirmAction(showClearAllConfirm)
            }
            IconButton(
                onClick = onClear,
                enabled = !isListBusy(mutationInFlight, notificationsLoading, loadingMore),
                content = { ClearAllIcon(s).invoke() }
            )
        }
    }
}
