/*
 * Shows the fixed string given at construction as default-styled Text, and can be passed wherever
 * a composable lambda is expected.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// 显示给定文字
class DetailTextContent(
    private val text: String
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Text(
            text
        )
    }
}
