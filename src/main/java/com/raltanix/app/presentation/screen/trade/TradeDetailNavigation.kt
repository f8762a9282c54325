/*
 * Click callback that opens the detail screen for one item; an id of 7 navigates to
 * trade_detail/7.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.navigation.NavController
import app.model.TradeItem

// 跳转到交易详情页
internal class TradeDetailNavigation(
    private val navController: NavController,
    private val item: TradeItem,
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate("trade_detail/${item.id}")
    }
}
