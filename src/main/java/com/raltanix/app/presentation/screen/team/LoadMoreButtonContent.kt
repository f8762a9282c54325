/*
 * Draws the label of the load-more button inside a row. While the next page is loading, a small
 * accent-colored spinner appears ahead of the text. The caller supplies the loading flag and the
 * text source.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors.AccentColor

// 加载更多按钮内容
@Composable
internal fun RowScope.LoadMoreButtonContent(
    isLoadingMore: Boolean,
    s: TextProvider
) {
    // The spinner and its 8 dp spacer appear only together, so the idle state shows the label
    // alone with no leading gap.
    if (isLoadingMore) {
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            color = AccentColor,
            strokeWidth = 2.dp
        )
        Spacer(Modifier.width(8.dp))
    }
    Text(s.loadMoreLabel(), color = AccentColor, fontSize = 13.sp)
}
