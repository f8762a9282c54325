/*
 * Renders wallet records as rows. TransactionListItem takes the record at the given index and
 * hands it to TradeRecordItem, which lays out the label and the signed amount side by side.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.WalletRecord

internal class TransactionListItem(private val items: List<WalletRecord>) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val record = items[index]
        TradeRecordItem(record)
    }
}

/** One wallet record: its note (or type) and its signed amount. */
@Composable
internal fun TradeRecordItem(record: WalletRecord) {
    Row(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        // An empty string is shown when both note and recordType are null.
        Text(record.note ?: record.recordType.orEmpty(), Modifier.weight(1f))
        // %+.2f always prints a sign and two decimals in the default locale, so 5 gives +5.00 and
        // -3.456 gives -3.46.
        Text(String.format("%+.2f", record.amount))
    }
}
