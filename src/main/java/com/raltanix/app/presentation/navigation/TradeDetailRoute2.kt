/*
 * Renders the ship-order screen for a destination, reading integer transaction and trade ids from
 * the back-stack arguments and wiring both callbacks to popping the back stack.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.raltanix.app.presentation.screen.trade.ShipOrderScreen

internal class TradeDetailRoute2(
    private val navController: NavController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    /**
     * Bundle.getInt yields 0 for an absent key and a null bundle also ends at 0, so txnId and
     * tradeId are never null.
     */
    @Composable
    override operator fun invoke(scope: AnimatedContentScope, backStack: NavBackStackEntry) =
        ShipOrderScreen(
            navController,
            backStack.arguments?.getInt("txnId") ?: 0,
            backStack.arguments?.getInt("tradeId") ?: 0,
            popBack = PopBackAction(navController),
            onPrintFlag = WaybillNoBackAction(navController)
        )
}
