package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

/**
 * The RowScope receiver fits a button's content slot; the label has no click handling of its own.
 */
@Composable
fun RowScope.TextButtonLabel(s: TextProvider) {
    Text(
        s.buttonLabel(),
        color = ThemeColors.Accent,
        fontSize = 12.sp
    )
}
