package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.model.WalletRecord

private class TransactionListItem(private val items: List<WalletRecord>) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // index comes from the lazy list and must be within items.
        val record = items[index]
        TradeRecordItem(record)
    }
}
