package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope as l_2
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController as K_2
import androidx.navigation.NavBackStackEntry
import com.raltanix.app.presentation.screen.trade.CreateTradeScreen

internal class TradeRouteDestination(private val navController: K_2) {
    @Composable
    operator fun invoke(scope: l_2, backStackEntry: NavBackStackEntry) {
        // Both callbacks make the same call on the same controller, so either path behaves the
        // same way.
        CreateTradeScreen(
            onBackClick = PopBackStackAction(navController),
            onSuccess = PopBackStackCallback(navController),
        )
    }
}
