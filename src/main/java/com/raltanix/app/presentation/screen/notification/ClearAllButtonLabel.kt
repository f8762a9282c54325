/*
 * Label content for the notification top bar's text button: a RowScope lambda that draws the
 * TextProvider's mark-all-as-read string at 13sp, medium weight, in the theme text color.
 */
package com.raltanix.app.presentation.screen.notification

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

internal class ClearAllButtonLabel(
    private val s: TextProvider
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        Text(
            s.markAllAsRead(),
            color = ThemeColors.textColor,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
