/*
 * Renders TeamDetailScreen with the NavHostController and a team id taken from the route
 * arguments.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raltanix.app.presentation.screen.team.TeamDetailScreen

/**
 * 队伍详情可组合工厂
 */
class TeamInfoComposable(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // The id is read as a string and then parsed, so "12" gives 12, while a missing or
        // non-numeric value gives 0.
        val id = backStackEntry.arguments?.getString("id")?.toIntOrNull() ?: 0
        TeamDetailScreen(navController, id)
    }
}
