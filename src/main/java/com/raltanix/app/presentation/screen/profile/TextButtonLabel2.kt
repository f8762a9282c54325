/*
 * Private row-scoped composable that draws a text button's label from the provider at 12sp, in the
 * same theme action color as the logout label.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

@Composable
private fun RowScope.TextButtonLabel2(s: TextProvider) {
    Text(
        text = s.buttonLabel(),
        color = ThemeColors.actionText,
        fontSize = 12.sp
    )
}
