/*
 * Supplies a button label as a composable function that takes a RowScope, the Composer and an Int.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

/**
 * Text button label.
 */
private class TextButtonContent3(
    private val s: TextProvider
) : @androidx.compose.runtime.Composable ((RowScope, androidx.compose.runtime.Composer, Int) -> Unit) {
    @androidx.compose.runtime.Composable
    override fun invoke(p1: RowScope, p2: androidx.compose.runtime.Composer, p3: Int) {
        // The label stays on one bold line and ends in an ellipsis when it does not fit the row.
        Text(s.textButtonLabel(), color = ThemeColors.u, fontWeight = FontWeight.Bold, overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}
