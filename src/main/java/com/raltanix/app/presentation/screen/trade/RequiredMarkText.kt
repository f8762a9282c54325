/*
 * Field label with an asterisk appended to show that the field is required.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.text.TextProvider

// 必填项标签（带 * 号）
@Composable
fun RequiredMarkText(s: TextProvider) {
    // The asterisk is part of the one-line text, so it can be cut off by the ellipsis.
    Text(s.text568() + " *", overflow = TextOverflow.Ellipsis, maxLines = 1)
}
