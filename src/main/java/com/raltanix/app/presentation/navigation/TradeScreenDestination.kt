/*
 * Renders the main trade screen with only the navigation controller. Neither the back stack entry
 * nor the animation scope is read, so route arguments are ignored.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import com.raltanix.app.presentation.screen.trade.TradeMainScreen

internal class TradeScreenDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        TradeMainScreen(navController)
    }
}
