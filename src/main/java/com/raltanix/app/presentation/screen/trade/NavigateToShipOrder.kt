package com.raltanix.app.presentation.screen.trade

import androidx.navigation.NavController
import model.TransactionInfo

/**
 * Navigates to the ship order screen with the order number and trade item ID.
 * @param order the order to ship
 * @param navController the NavController used for navigation
 */
class NavigateToShipOrder(
    private val order: TransactionInfo,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        // With no trade item the query falls back to 0, e.g. order 42 opens
        // "ship_order/42?tradeId=0".
        navController.navigate(
            "ship_order/" + order.idNumber +
                "?tradeId=" + (order.tradeItemValue?.idValue ?: 0)
        )
    }
}
