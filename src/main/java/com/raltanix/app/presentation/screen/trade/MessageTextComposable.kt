/*
 * Renders a message as small 11sp text in the theme hint colour.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors

@Composable
fun MessageTextComposable(message: String) {
    Text(message, color = ThemeColors.textHint, fontSize = 11.sp)
}
