/*
 * Renders the buyer-side transaction section inside a column with 14dp padding. A header row shows
 * an icon and a title, and a tracking-number row follows only when the buyer transaction has a
 * non-blank tracking number. buyerTransaction.value is read during composition, and because it is
 * a MutableState, changing it recomposes this content. That can make the tracking row appear or
 * disappear.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors
import app.model.TransactionItem as TransactionInfo
import app.text.TextProvider

/**
 * 买家交易信息区域：
 *   - 图标 + 标题行；
 *   - 有运单号时，再显示「标签：运单号」一行。
 */
internal class TransactionInfoContent(
    private val text: TextProvider,
    private val buyerTransaction: MutableState<TransactionInfo?>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val tmp10 = Modifier.padding(14.dp)
        Column(
            modifier = tmp10
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_add),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = ThemeColors.primaryText
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = text.transactionInfoTitle,
                    color = ThemeColors.primaryText,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // Precondition: buyerTransaction.value must be non-null whenever this composes,
            // because !! throws a NullPointerException on null.
            val trackingNumberText = buyerTransaction.value!!.trackingNumber
            // isNullOrBlank rejects both null and whitespace-only values. For example, null or "
            // " skips the row and its 8dp spacer entirely, while "AB123" shows them.
            if (!trackingNumberText.isNullOrBlank()) {
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A full-width colon is appended to the label, so a label "Tracking No."
                    // renders as "Tracking No.：" directly followed by the number text.
                    Text(
                        text = (text.trackingNumberLabel + "："),
                        color = amountColor,
                        fontSize = 13.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // Both texts in this row are single-line with Ellipsis, so a long tracking
                    // number is cut off at the row end rather than wrapping onto a second line.
                    Text(
                        text = buyerTransaction.value!!.trackingNumber ?: "",
                        color = labelColor,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}
