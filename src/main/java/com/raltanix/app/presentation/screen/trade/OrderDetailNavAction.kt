/*
 * Opens the trade detail route for an order's trade item, passing purchased=1 and the order's id
 * as txnId query arguments.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.navigation.NavController
import app.model.TransactionItem

internal class OrderDetailNavAction(
    private val order: TransactionItem,
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        val item = order.tradeItem
        // An order with no trade item does nothing, since there is no id to route to.
        if (item != null) {
            val encId = item.id
            navController.navigate("trade_detail/$encId?purchased=1&txnId=${order.id}")
        }
    }
}
