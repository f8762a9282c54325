/*
 * Shows a fixed hint string for entering order ids. The string is written in place and does not go
 * through the text provider.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun OrderIdHintText() { Text("已完成订单ID（逗号分隔）")
}
