/*
 * Renders the action label from the text provider as a single line in the theme's primary color,
 * cut off with an ellipsis when the row is too narrow.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

class ActionTextLabel2(private val screen: TextProvider) {

    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = screen.actionLabel,
            color = ThemeColors.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
