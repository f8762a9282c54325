/*
 * Builds the top bar actions shown during selection: a select-all text button, and a batch delete
 * button only while the selected set is non-empty. The buttons do not delete anything themselves.
 * Select-all goes through ToggleSelectAllAction, and delete only raises showBatchDeleteConfirm.
 */
package com.raltanix.app.presentation.screen.notification

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.NotificationItem
import app.text.TextProvider

internal class NotificationTopBarLambda(
    private val mutationInFlight: MutableState<Boolean>,
    private val selectedNotifications: MutableState<Set<Int>>,
    private val notifications: MutableState<List<NotificationItem>>,
    private val showBatchDeleteConfirm: MutableState<Boolean>,
    private val isBatchDeleting: MutableState<Boolean>,
    private val textProvider: TextProvider
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Without keys, remember keeps the action built on first composition, with the state
            // objects passed then, for as long as this call stays composed.
            TextButton(
                onClick = remember { ToggleSelectAllAction(mutationInFlight, selectedNotifications, notifications) },
                modifier = Modifier.padding(end = 4.dp),
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 2.dp),
                content = { SelectAllButtonLabel(selectedNotifications, notifications, textProvider) }
            )
            // The batch delete button only shows while something is selected.
            if (selectedNotifications.value.isNotEmpty()) {
                // Because this remember sits inside the condition, its action is dropped when the
                // selection empties and rebuilt when it fills again.
                IconButton(
                    onClick = remember { ShowBatchDeleteConfirmAction(showBatchDeleteConfirm) },
                    enabled = !isBatchDeleting.value,
                    content = { BatchDeleteIndicator(isBatchDeleting, textProvider) }
                )
            }
        }
    }
}
