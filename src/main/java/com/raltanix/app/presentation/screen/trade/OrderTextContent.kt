/*
 * Shows the order title from the TextProvider as default-styled Text, read again on each
 * composition rather than stored.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

// 订单标题文字
class OrderTextContent(
    private val model: TextProvider
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Text(
            model.orderTitle()
        )
    }
}
