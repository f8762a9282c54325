/*
 * Renders a single-line, ellipsized button label from the provider's text in the theme accent
 * colour at 12 sp. The RowScope parameter lets it serve as a button content lambda, but it is
 * never read.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

internal class ButtonLabelText(private val screenState: TextProvider) {
    @Composable
    operator fun invoke(buttonScope: RowScope) {
        Text(text = screenState.buttonLabelText(), color = ThemeColors.accent, fontSize = 12.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}
