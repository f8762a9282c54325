/*
 * Displays the given string unchanged, with default text styling.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// 纯文本标签
@Composable
fun TextLabel(p: String) {
    Text(p)
}
