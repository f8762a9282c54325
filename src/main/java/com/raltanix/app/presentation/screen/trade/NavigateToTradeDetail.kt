/*
 * Opens trade detail for the transaction's item and marks it as purchased.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.navigation.NavController
import app.model.TransactionItem as TransactionInfo

class NavigateToTradeDetail(
    private val firstOrder: TransactionInfo,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // Does nothing when there is no item id. For example, item 7 and transaction 42 give
        // trade_detail/7?purchased=1&txnId=42.
        firstOrder.tradeItem?.id?.let {
            navController.navigate("trade_detail/$it?purchased=1&txnId=${firstOrder.id}")
        }
    }
}
