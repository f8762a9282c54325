/*
 * Renders the logout button's label inside a row, picking one of two fixed strings from the
 * logging-out flag.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.raltanix.app.presentation.theme.ThemeColors

@Composable
fun RowScope.LogoutButtonText(isLoggingOut: MutableState<Boolean>) {
    Text(
        text = if (isLoggingOut.value) "\u6b63\u5728\u9000\u51fa\u2026" else "\u9000\u51fa",
        color = ThemeColors.actionText,
        fontWeight = androidx.compose.ui.text.font.FontWeight.Medium
    )
}
