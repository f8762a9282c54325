/*
 * Acts as a composable destination body matching the navigation-compose content lambda shape,
 * rendering the user's orders screen with the stored controller.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.raltanix.app.presentation.screen.trade.MyOrdersScreen

internal class TradeHostRoute(
    private val navController: NavController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    /**
     * Content does not depend on the scope or back-stack arguments.
     */
    @Composable
    override operator fun invoke(scope: AnimatedContentScope, backStack: NavBackStackEntry) =
        MyOrdersScreen(navController)
}
