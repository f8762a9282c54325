/*
 * Shows a bottom navigation item's label on a single line and cuts longer labels with an ellipsis.
 */
package com.raltanix.app.presentation.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

/**
 * Composable 项文本内容
 */
@Composable
private fun ItemTextContent(item: BottomNavItem) {
    Text(
        text = item.label,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
