/*
 * Builds the password visibility toggle's content, reading the shared state so the label flips
 * whenever that state changes.
 */
package com.raltanix.app.presentation.screen.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors

/** Label of the button that shows or hides the password. */
internal fun passwordToggleLabel(passwordVisible: MutableState<Boolean>): @Composable (RowScope) -> Unit {
    // The lambda reads passwordVisible.value when composed, so a recomposition after the state
    // flips shows the other label.
    return {
        Text(
            if (passwordVisible.value) "隐藏" else "显示",
            color = ThemeColors.Accent, fontSize = 12.sp
        )
    }
}
