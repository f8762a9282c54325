/*
 * Destination body for the wanted list: WantedListScreen gets two callbacks built from the shared
 * NavHostController, one to go back and one to open the create screen.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import com.raltanix.app.presentation.screen.trade.WantedListScreen

internal class TradeScreenComposable2(
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The action objects are not remembered, so each recomposition builds new instances.
        WantedListScreen(
            onBack = ReturnToPreviousAction(navController),
            onCreate = OpenCreateWantedAction(navController)
        )
    }
}
