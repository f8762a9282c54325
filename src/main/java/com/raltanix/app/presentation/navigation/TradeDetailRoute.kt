/*
 * Supplies the destination body for the trade confirmation screen. It reads the Int tradeId
 * argument and passes it to BuyConfirmScreen with two actions: one pops the back stack, and the
 * other replaces this screen with my orders.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raltanix.app.presentation.screen.trade.BuyConfirmScreen

class TradeDetailRoute(val navController: NavHostController) {
    /**
     * A null arguments bundle gives 0, and Bundle.getInt also returns 0 for an absent key.
     */
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val tradeId = it.arguments?.getInt("tradeId") ?: 0
        BuyConfirmScreen(
            navController,
            tradeId,
            PopBackStackAction3(navController),
            NavigateMyOrdersAction(navController)
        )
    }
}
