/*
 * Navigates to the ship-order route for this order and passes tradeId 0 when the order has no
 * trade item.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.navigation.NavController
import app.model.TransactionItem as TransactionDetail

class ShipOrderNavAction(private val order: TransactionDetail, private val navController: NavController): () -> Unit {
    override fun invoke() { navController.navigate("ship_order/${order.id}?tradeId=${order.tradeItem?.id ?: 0}") }
}
