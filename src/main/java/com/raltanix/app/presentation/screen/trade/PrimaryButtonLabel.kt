/*
 * Draws the provider's primary action text in the primary theme color, as content for a row-scoped
 * block such as a button.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

class PrimaryButtonLabel(
    private val s: TextProvider
) {

    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = s.primaryActionText,
            color = ThemeColors.Primary
        )
    }
}
