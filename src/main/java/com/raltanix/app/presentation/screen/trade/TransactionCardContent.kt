/*
 * Draws the header row of a trade card: a status badge at the left, and the type label and value
 * pushed to the right edge. A non-positive transactionId means no transaction, so the badge shows
 * the item's own status with colors chosen by isActive, plus a code chip. Otherwise the badge
 * shows the transaction's status. That status is read from the buyer state, or from the seller
 * state when the buyer state is null. Both MutableState values are only read here, never written.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.TradeItem
import app.model.TransactionItem as TransactionInfo
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

@Composable
fun ColumnScope.TransactionCardContent(
    transactionId: Int,
    isActive: Boolean,
    displayCode: String,
    textProvider: TextProvider,
    typeDisplayText: String,
    tradeItem: TradeItem,
    buyerTransaction: MutableState<TransactionInfo?>,
    sellerTransaction: MutableState<TransactionInfo?>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Zero or any negative id takes this branch, e.g. 0 shows the item badge, while 1 shows
        // the transaction badge.
        if (transactionId <= 0) {
            // 未成交商品用商品状态确定徽章外观
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(if (isActive) ThemeColors.activeBackground else ThemeColors.inactiveBackground)
                    .padding(horizontal = 12.dp, vertical = 5.dp)
            ) {
                // Only "active" shows the active text; "sold" and any unknown status show the sold
                // text. The badge background and text colors follow isActive, not
                // tradeItem.status.
                Text(
                    when (tradeItem.status) {
                        "sold" -> textProvider.soldStatus()
                        "active" -> textProvider.activeStatus()
                        else -> textProvider.soldStatus()
                    },
                    color = if (isActive) ThemeColors.primaryText else ThemeColors.mutedText,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // The chip and its 8dp gap appear only when displayCode is not exactly the em dash
            // string.
            if (displayCode != "—") {
                Spacer(Modifier.width(8.dp))
                Box(
                    Modifier.clip(RoundedCornerShape(4.dp)).background(ThemeColors.chipBackground).padding(horizontal = 6.dp, vertical = 2.dp)
                ) {
                    Text(
                        displayCode,
                        color = ThemeColors.secondaryText,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        } else {
            // 已成交商品用交易状态确定徽章外观
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(ThemeColors.secondaryText)
                    .padding(horizontal = 12.dp, vertical = 5.dp)
            ) {
                // When both states are set the buyer's status wins. When both are null, state is
                // null and the when falls to the default status text.
                val state = (buyerTransaction.value ?: sellerTransaction.value)?.status
                val statusText = when(state) {
                    "cancelled" -> "已取消"
                    "pending" -> if (buyerTransaction.value != null) textProvider.buyerPendingStatus() else textProvider.sellerPendingStatus()
                    "pending_ship" -> if (buyerTransaction.value != null) textProvider.buyerPendingStatus() else textProvider.sellerPendingStatus()
                    "shipped" -> textProvider.shippedStatus()
                    "delivered" -> textProvider.deliveredStatus()
                    "completed" -> textProvider.completedStatus()
                    "refund_requested" -> "退款申请中"
                    "refund_approved" -> "退款已批准"
                    "refunded" -> "已退款"
                    else -> textProvider.defaultTransactionStatus()
                }
                Text(
                    statusText,
                    color = ThemeColors.primaryText,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }

        // The weighted spacer takes all spare width, so the type texts sit at the right end
        // whatever the badge width is.
        Spacer(Modifier.weight(1f))

        // Both type texts keep to one line and ellipsize, so a long type value cannot wrap the
        // header row.
        Text(
            "${textProvider.typeLabel()}：",
            color = MoneyConstants.amountColor,
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Text(
            typeDisplayText,
            color = MoneyConstants.labelColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
