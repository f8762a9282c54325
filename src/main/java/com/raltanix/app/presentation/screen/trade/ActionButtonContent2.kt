/*
 * Shows a one-line label in the theme's primary color at 13sp. Because it extends RowScope, it can
 * only be placed inside a row, such as a button's content slot.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

// 文字按钮内容
@Composable
fun RowScope.ActionButtonContent2(s: TextProvider) {
    // Long text ends in an ellipsis instead of wrapping, so the button keeps one line.
    Text(
        s.text345(),
        color = ThemeColors.Primary,
        fontSize = 13.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
