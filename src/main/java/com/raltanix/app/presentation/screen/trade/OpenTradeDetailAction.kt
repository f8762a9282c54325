/*
 * Builds a click handler that navigates to a trade's detail route, for example "trade_detail/42".
 */
package com.raltanix.app.presentation.screen.trade

import androidx.navigation.NavController
import app.model.TradeItem

internal val OpenTradeDetailAction: (NavController, TradeItem) -> () -> Unit = { navController, trade ->
    {
        navController.navigate("trade_detail/${trade.idValue}")
    }
}
