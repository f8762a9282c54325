/*
 * Shows the final status line of a transaction. The text is one of three fixed strings, chosen
 * from the seller transaction's status, while the color comes from the completed flag passed in,
 * not from that status.
 */
package com.raltanix.app.presentation.screen.trade

import util.ComposeHelpers

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors
import app.model.TransactionItem

internal class TransactionStatusTextContent(
    private val sellerTransaction: MutableState<TransactionItem?>,
    private val completed: Boolean,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedInt: Int) = ComposeHelpers.emit(composer, changedInt) {
        val value = sellerTransaction.value
        // A null transaction gives a null status, which falls into the last branch like any other
        // unmatched value.
        val status = value?.status
        // Text and color are chosen separately, so status "refunded" with completed true shows the
        // refunded text in completedColor.
        Text(
            text = (if (status == "completed") {
                "\u4EA4\u6613\u5DF2\u5B8C\u6210"
            } else if (status == "refunded") {
                "\u8BA2\u5355\u5DF2\u9000\u6B3E"
            } else {
                "\u8BA2\u5355\u5DF2\u53D6\u6D88"
            }),
            modifier = Modifier.padding(14.dp),
            color = if (completed) {
                ThemeColors.completedColor
            } else {
                amountColor2
            },
            fontWeight = FontWeight.SemiBold
        )
    }
}
