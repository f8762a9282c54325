/*
 * Navigates to the ship-order route for the given order and adds its trade id as a query
 * parameter.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.navigation.NavController
import app.model.Order

class ShipOrderNavigator(
    private val firstOrder: Order,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        val trade = firstOrder.tradeItem
        // Without a trade item the id falls back to 0. For example, order 42 gives
        // "ship_order/42?tradeId=0".
        val tradeId = trade?.id ?: 0
        navController.navigate("ship_order/${firstOrder.id}?tradeId=$tradeId")
    }
}
