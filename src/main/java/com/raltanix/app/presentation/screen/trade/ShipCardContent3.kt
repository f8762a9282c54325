/*
 * Renders, inside a Column, a notice chosen by recoveryMode, and in READY mode also by
 * shippingState. Below the notice sits a button whose handler is an IncrementLoadAttempt built on
 * loadAttempt. All four states are shared holders passed in from outside. The button is disabled
 * while isShipping is true.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.material3.Text
import com.raltanix.app.presentation.theme.ThemeColors

// Recovery notice for a pending shipment, followed by a button that retries loading its status.
class ShipCardContent3(
    private val recoveryMode: MutableState<RecoveryMode>,
    private val shippingState: MutableState<String?>,
    private val loadAttempt: MutableIntState,
    private val isShipping: MutableState<Boolean>,
) {
    @Composable
    fun ColumnScope.invoke() {
        // With no else branch, this when must cover every RecoveryMode value, so a new mode needs
        // its own text here.
        val text = when (recoveryMode.value) {
            RecoveryMode.IN_PROGRESS -> "顺丰原单正在处理中，请稍后刷新状态，暂勿重复提交。"
            RecoveryMode.REJECTED -> "顺丰明确未受理此单，请返回订单列表取消后重新下单。暂勿修改原单资料或重复提交。"
            RecoveryMode.NEEDS_REVIEW -> "顺丰原单结果需要核对，暂勿重新下单。请刷新状态或联系平台核对。"
            RecoveryMode.READY -> {
                // Only the exact string "succeeded" picks this text. Null or any other value falls
                // to the restored-draft text.
                if (shippingState.value == "succeeded") {
                    "顺丰已受理，继续保存原单发货结果，不会重新叫件。"
                } else {
                    "已恢复保存的寄件信息；重试将继续原单，寄件资料、重量和运费付款方保持原值。"
                }
            }
        }
        Text(text = text, color = ThemeColors.NoticeText)
        // remember has no keys, so the handler built on the first composition is reused, holding
        // the loadAttempt it first captured.
        val onClick = remember {
            IncrementLoadAttempt(loadAttempt)
        }
        TextButton(
            onClick = onClick,
            enabled = !isShipping.value,
            content = refreshStatusLambda,
        )
    }
}
