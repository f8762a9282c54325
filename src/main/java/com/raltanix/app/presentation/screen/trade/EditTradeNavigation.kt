/*
 * Click callback that opens the edit screen for one item; an id of 42 gives the route
 * edit_trade/42.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.navigation.NavController
import app.model.TradeItem

// 跳转到编辑交易页
internal class EditTradeNavigation(
    private val navController: NavController,
    private val item: TradeItem,
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate("edit_trade/${item.id}")
    }
}
