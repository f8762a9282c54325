/*
 * Shows an error string as one Text at 11sp in the theme's error-text colour.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors

@Composable
private fun ErrorTextContent(error: String) {
    Text(error, color = ThemeColors.ErrorText, fontSize = 11.sp)
}
