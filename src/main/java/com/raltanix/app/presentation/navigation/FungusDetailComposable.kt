/*
 * Renders FungusDetailScreen for the entry it is given, reading the card id from the route
 * arguments and passing it along with the NavHostController.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raltanix.app.presentation.screen.fungus.FungusDetailScreen

/**
 * 孢子卡片详情可组合工厂
 */
class FungusDetailComposable(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // A missing arguments bundle yields 0, and Bundle.getInt also returns 0 when the "id" key
        // is absent.
        val id = backStackEntry.arguments?.getInt("id") ?: 0
        FungusDetailScreen(navController, id)
    }
}
