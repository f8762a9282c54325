package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavController

/** 跳转到发货订单页 */
internal class NavigateToShipOrder(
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
