/*
 * Label for the select-all toggle, showing deselect-all or select-all depending on whether every
 * notification appears selected.
 */
package com.raltanix.app.presentation.screen.notification

import androidx.compose.ui.text.font.FontWeight
import app.model.NotificationItem
import app.text.TextProvider
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors

@Composable
internal fun RowScope.SelectAllButtonLabel(
    selectedNotifications: MutableState<Set<Int>>,
    notifications: MutableState<List<NotificationItem>>,
    textProvider: TextProvider
) {
    Text(
        text = if (selectedNotifications.value.size == notifications.value.size) {
            textProvider.deselectAll()
        } else {
            textProvider.selectAll()
        },
        color = ThemeColors.primary,
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium
    )
}
