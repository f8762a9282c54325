package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope as l_2
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController as K_2
import androidx.navigation.NavBackStackEntry
import com.raltanix.app.presentation.screen.trade.WantedListScreen

/**
 * Scope and back stack entry are unused; the wanted list only needs navController for its back and
 * create actions.
 */
internal class TradeScreenComposable2(
    private val navController: K_2
) : @Composable (l_2, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: l_2, entry: NavBackStackEntry) {
        WantedListScreen(
            onBack = ReturnToPreviousAction(navController),
            onCreate = OpenCreateWantedAction(navController)
        )
    }
}
