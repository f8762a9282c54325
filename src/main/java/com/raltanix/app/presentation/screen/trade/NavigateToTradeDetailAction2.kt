/*
 * Click action that opens the trade detail route for an order's trade item, with purchased=1 and
 * the transaction id; a null trade item means no navigation.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.navigation.NavController
import app.model.TransactionItem

internal class NavigateToTradeDetailAction2(
    private val firstOrder: TransactionItem,
    private val navController: NavController,
) : () -> Unit {

    override fun invoke() {
        firstOrder.tradeItem
            ?.let {
                navController.navigate("trade_detail/${it.id}?purchased=1&txnId=${firstOrder.id}")
            }
    }

}
