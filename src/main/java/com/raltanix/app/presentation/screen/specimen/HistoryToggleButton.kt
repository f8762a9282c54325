/*
 * Composable content for the history toggle button. It reads the loading and visibility states and
 * recomposes when either changes.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors

/**
 * 历史记录展开/收起按钮的内容，加载中显示进度圈。
 */
class HistoryToggleButton(
    private val historyLoading: androidx.compose.runtime.MutableState<Boolean>,
    private val showHistory: androidx.compose.runtime.MutableState<Boolean>,
) {
    /**
     * Declared as a RowScope extension, so it is called inside a Row content lambda.
     */
    @Composable
    operator fun RowScope.invoke() {
        // Loading wins: the small accent spinner replaces the label whatever the visibility state
        // is.
        if (historyLoading.value) {
            CircularProgressIndicator(
                modifier = Modifier.size(14.dp),
                color = ThemeColors.accent,
                strokeWidth = 2.dp
            )
        } else {
            // The label shows the collapse text while history is open and the view-all text while
            // it is closed.
            Text(
                text = if (showHistory.value) "收起" else "查看全部",
                color = ThemeColors.accent,
                fontSize = 12.sp
            )
        }
    }
}
