/*
 * Card body with a title line and two required labeled fields. The first field shows the view
 * model's searchKeyword and the second its orderNo, each paired with a handler built from the same
 * view model.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

// 卡片内容：标题与两个必填输入框
@Composable
fun ColumnScope.TradeCardContent6(s: TextProvider, viewModel: TradeViewModel2) {
    // 16dp of padding around the card body, and 14dp of spacing between the title and each field.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        // A fixed prefix character comes before the card title, which is limited to one line.
        Text("\uD83D\uDCCB " + s.cardTitle(),
            color = ThemeColors.Primary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1)
        // Each field reads the state's current value on every composition. Its handler is not
        // remembered, so a new one is created on each recomposition.
        LabeledTextField(s.text52(), viewModel.searchKeyword.value, UpdateInputTextHandler(viewModel), s.text65(), required = true)
        LabeledTextField(s.text479(), viewModel.orderNo.value, UpdateFieldAction(viewModel), s.text492(), required = true)
    }
}
