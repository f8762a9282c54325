/*
 * Shows the create-trade screen and sets both its back action and its success action to pop the
 * back stack, so leaving or finishing returns to the previous destination.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import com.raltanix.app.presentation.screen.trade.CreateTradeScreen

internal class TradeRouteDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        CreateTradeScreen(
            onBackClick = PopBackStackAction(navController),
            onSuccess = PopBackStackCallback(navController),
        )
    }
}
