/*
 * Wraps a fixed label as a composable lambda, so it can be passed wherever a no-argument
 * @Composable slot is expected.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

// 单行显示 label，超出部分以省略号结尾
internal class LabelTextContent(val label: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = label,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
