/*
 * Navigates to the ship-order route for one transaction, passing its trade id as a query argument.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.navigation.NavController
import app.model.TransactionItem

class NavigateToShipOrderLambda(
    private val firstOrder: TransactionItem,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // A missing trade item gives a tradeId of 0.
        val tradeId = firstOrder.tradeItem?.id ?: 0
        navController.navigate("ship_order/${firstOrder.id}?tradeId=$tradeId")
    }
}
