/*
 * Renders one lazy-list row: a full-width box, padded 16 dp above and below, centers a 12 sp line
 * of text in the primary theme color, read from the text provider on each composition. Because it
 * extends LazyItemScope, it can only be called inside an item block of a lazy list.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

/**
 * 列表中居中显示的提示文本项，通过 viewModel 获取文本。
 */
@Composable
internal fun LazyItemScope.PostTitleItem2(
    viewModel: TextProvider,
) {
    // The full width makes the center alignment center the text across the whole row, not just
    // across the text's own width.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = viewModel.listHintText(),
            color = ThemeColors.textPrimary,
            fontSize = 12.sp
        )
    }
}
