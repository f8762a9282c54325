/*
 * Destination body for a wanted-item detail: it reads the integer id from the back-stack entry's
 * arguments and passes it, with the NavHostController, to WantedDetailScreen.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import com.raltanix.app.presentation.screen.trade.WantedDetailScreen

internal class TradeDetailComposable(
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // A null bundle falls back to 0, and Bundle.getInt also returns 0 for a missing key, so
        // either case opens wantedId 0.
        val id = entry.arguments?.getInt("id") ?: 0
        WantedDetailScreen(navController = navController, wantedId = id)
    }
}
