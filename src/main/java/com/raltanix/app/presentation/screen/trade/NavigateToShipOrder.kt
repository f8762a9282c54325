package com.raltanix.app.presentation.screen.trade

import androidx.navigation.NavController
import app.model.TransactionItem as TransactionInfo
import androidx.compose.runtime.MutableIntState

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
            "ship_order/" + order.id +
                "?tradeId=" + (order.tradeItem?.id ?: 0)
        )
    }
}

/** 跳转到发货订单页 */
internal class NavigateToShipOrderByTradeId(
    private val navController: NavController,
    private val tradeId: Int,
    private val sellerTxnId: MutableIntState
) : () -> Unit {
    override fun invoke() {
        // Ids of zero or below are treated as unset, so the tap does nothing instead of
        // navigating.
        if (sellerTxnId.intValue > 0) {
            navController.navigate("ship_order/${sellerTxnId.intValue}?tradeId=$tradeId")
        }
    }
}
