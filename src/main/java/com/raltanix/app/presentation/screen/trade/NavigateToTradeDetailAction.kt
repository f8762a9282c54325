/*
 * Click callback that navigates to "trade_detail/" followed by the cart item's trade id; when the
 * cart item has no trade, it does nothing.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.navigation.NavController
import app.model.CartItem
import app.model.TradeItem
import kotlin.jvm.functions.Function0

class NavigateToTradeDetailAction(
    private val cartItem: CartItem,
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke(): Unit {
        val tradeItem: TradeItem? = this.cartItem.tradeItem
        if (tradeItem == null) return
        navController.navigate("trade_detail/${tradeItem.idValue}")
    }
}
