/*
 * Shows TradeScreen for the id in the back stack entry, and pops the back stack on both success
 * and back click.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raltanix.app.presentation.screen.trade.TradeScreen

/** Content of the "edit_trade/{id}" destination; reads the "id" argument, defaulting to 0. */
internal class SpecimenDetailRoute(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, entry: NavBackStackEntry) {
        // getInt returns a plain Int, so this is null only when the arguments bundle is null,
        // which the elvis below turns into 0.
        val specimenId = entry.arguments?.getInt("id")
        TradeScreen(
            itemId = specimenId ?: 0,
            onSuccess = { val nc = navController; nc.popBackStack() },
            onBackClick = { val nc = navController; nc.popBackStack() },
        )
    }
}
