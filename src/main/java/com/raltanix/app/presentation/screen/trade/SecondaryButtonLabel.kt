/*
 * Draws the provider's secondary action text as a compact label in the secondary color, at 12sp
 * and medium weight, for use inside a row-scoped block.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

class SecondaryButtonLabel(
    private val s: TextProvider
) {

    @Composable
    operator fun RowScope.invoke() {
        // With maxLines set to 1 and Ellipsis overflow, a long label is cut off with an ellipsis
        // instead of wrapping and making the row taller.
        Text(
            text = s.secondaryActionText,
            color = ThemeColors.Secondary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
