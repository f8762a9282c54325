/*
 * Single-line label for a text button inside a Row. Its text comes from the provider and is drawn
 * in the theme's text-button color at 14sp, with an ellipsis on overflow.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

internal class TextButtonLabelContent2(private val s: TextProvider) {
    @Composable
    operator fun RowScope.invoke() {
        Text(s.text629(), color = ThemeColors.textButtonLabel, fontSize = 14.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}
