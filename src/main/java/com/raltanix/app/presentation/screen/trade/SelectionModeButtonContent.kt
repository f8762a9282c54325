/*
 * Label for the selection-mode toggle. It picks one of two texts from a check on the
 * isSelectionMode state and shows it in the primary color at 14sp, medium weight, on one line.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

// 多选/取消按钮
@Composable
fun RowScope.SelectionModeButtonContent(
    isSelectionMode: androidx.compose.runtime.MutableState<Boolean>,
    s: TextProvider,
) {
    Text(
        if (isSelectionMode(isSelectionMode))
            s.text240() else s.text53(),
        color = ThemeColors.Primary,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
