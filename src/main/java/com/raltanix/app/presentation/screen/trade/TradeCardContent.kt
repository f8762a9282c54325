/*
 * Lays out the quantity and weight card of the trade screen. A padded column holds a title line, a
 * row with two equally wide input fields, and a full-width remark field, all labelled from the
 * text provider. Each field shows a state held by TradeViewModel2 and passes edits on. Quantity
 * shows pageInput and sends edits to SearchQueryUpdater4. Weight shows phoneNumber and assigns to
 * it directly. Remark goes through TradeTextChangeHandler. The card itself keeps no state.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

@Composable
internal fun ColumnScope.TradeCardContent(
    textProvider: TextProvider,
    viewModel: TradeViewModel2
) {
    Column(
        modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        // 面板标题
        Text(
            text = "\uD83D\uDCE6" + " " + textProvider.quantityLabel() + " · " + textProvider.weightLabel(),
            color = ThemeColors.TitleText,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // Modifier.weight(1f) on both fields splits the row width left after the 12 dp gap evenly
        // between quantity and weight.
        Row(
            modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The number keyboard only picks the soft keyboard type; this call passes every edit
            // on to the handler without checking it.
            LabeledInputField(
                label = textProvider.quantityLabelPrefix() + textProvider.quantityLabel(),
                value = viewModel.pageInput.value,
                onValueChange = SearchQueryUpdater4(viewModel),
                placeholder = "1",
                keyboardType = KeyboardType.Number,
                modifier = Modifier.weight(1f),
                hint = "（" + textProvider.quantityHint() + "）"
            )

            // Weight edits are written straight into viewModel.phoneNumber by an inline lambda,
            // with no handler class; the decimal keyboard also offers a decimal point.
            LabeledInputField(
                label = textProvider.weightLabel(),
                value = viewModel.phoneNumber.value,
                onValueChange = { viewModel.phoneNumber.value = it },
                placeholder = textProvider.weightPlaceholder(),
                keyboardType = KeyboardType.Decimal,
                modifier = Modifier.weight(1f),
                hint = "（" + textProvider.weightHint() + "）"
            )

        }

        // 备注
        LabeledInputField(
            label = textProvider.remarkLabel(),
            value = viewModel.remark.value,
            onValueChange = TradeTextChangeHandler(viewModel),
            placeholder = textProvider.remarkPlaceholder()
        )

    }

}
