/*
 * Opens the team detail screen for the Int argument "id" and always passes true as the third
 * argument.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import com.raltanix.app.presentation.screen.team.TeamDetailScreen

internal class TeamScreenDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Becomes 0 when the entry has no arguments bundle, and getInt also gives 0 for a missing
        // key.
        val id = backStackEntry.arguments?.getInt("id") ?: 0
        TeamDetailScreen(navController, id, true)
    }
}
