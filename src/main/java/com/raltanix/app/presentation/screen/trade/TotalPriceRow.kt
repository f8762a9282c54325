/*
 * Draws a full-width row with the total-price label on the left and the total, prefixed with ¥, on
 * the right. The price text is shown exactly as given, so the caller decides the decimals and the
 * formatting.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors.TextSecondaryColor
import app.text.TextProvider

/** 合计价格行：左侧显示标签，右侧显示带¥符号的总价。 */
class TotalPriceRow(
    private val s: TextProvider,
    private val totalPriceText: String
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Vertical centering lines up the 14 sp label with the larger 22 sp price.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = s.totalPriceLabel(),
                color = TextSecondaryColor,
                fontSize = 14.sp
            )
            // The weighted spacer takes all the leftover width and pushes the price to the right
            // edge. When the label and price together fill the row, the spacer shrinks to zero
            // width.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = "¥$totalPriceText",
                color = PriceColor,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
