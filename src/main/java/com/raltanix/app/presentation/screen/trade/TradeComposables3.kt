/*
 * Fixed labels and status messages for the refund flow, each an object whose invoke draws one
 * Text. Top-level lambdas hold these calls as composable values. The button-label lambdas take the
 * RowScope receiver that button content slots use.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors.Primary
import com.raltanix.app.presentation.theme.ThemeColors.StatusPending

/**
 * As a top-level val, each lambda is created once, so every caller gets the same instance.
 */
val approveRefundButtonLambda: @Composable RowScope.() -> Unit = { ApproveRefundButtonLabel(this) }

val executeRefundButtonLambda: @Composable RowScope.() -> Unit = { ExecuteRefundButtonLabel(this) }

val refundSubmittedMessageLambda: @Composable () -> Unit = { RefundSubmittedMessage() }

val refundApprovedMessageLambda: @Composable () -> Unit = { RefundApprovedMessage() }

object ApproveRefundButtonLabel {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text("批准退款申请", fontWeight = FontWeight.SemiBold)
    }
}

object ExecuteRefundButtonLabel {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text("执行退款资金冲销", fontWeight = FontWeight.SemiBold)
    }
}

/**
 * StatusPending marks the submitted stage, which is waiting for seller approval; the approved
 * stage below uses Primary.
 */
object RefundSubmittedMessage {
    @Composable
    operator fun invoke() {
        Text("退款申请已提交，等待卖家批准", Modifier.padding(14.dp), color = StatusPending, fontWeight = FontWeight.Medium)
    }
}

object RefundApprovedMessage {
    @Composable
    operator fun invoke() {
        Text("退款已批准，等待管理员执行资金冲销", Modifier.padding(14.dp), color = Primary, fontWeight = FontWeight.Medium)
    }
}
