/*
 * Draws the remark row of a trade-creation form from CreateTradeViewModel.remark. It is a
 * full-width row with 16dp padding, the text on the left and a chevron icon on the right.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TradeScreenState

// 备注行：备注为空时以占位色显示占位文案，行尾带图标
internal class OutlinedCardContent(
    val s: TradeScreenState,
    private val viewModel: CreateTradeViewModel,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        val viewModel = viewModel
        val s = s
        // Blank means empty or whitespace only, so "  " shows remarkPlaceholder(), while "abc"
        // shows itself.
        val value = viewModel.remark.value.ifBlank { s.remarkPlaceholder() }
        // Both the text and this flag come from the same remark value, so the placeholder always
        // gets TextPlaceholder and real remarks get TextPrimary.
        val isEmpty = viewModel.remark.value.isBlank()

        // SpaceBetween keeps the icon at the far end whatever the length of the text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = value,
                color = if (isEmpty) ThemeColors.TextPlaceholder else ThemeColors.TextPrimary
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                tint = ThemeColors.IconTint
            )
        }
    }
}
