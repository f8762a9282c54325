package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope as l_2
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController as K_2
import androidx.navigation.NavBackStackEntry
import com.raltanix.app.presentation.screen.team.TeamDetailScreen

internal class TeamScreenDestination(private val navController: K_2) {
    @Composable
    operator fun invoke(scope: l_2, backStackEntry: NavBackStackEntry) {
        // A missing arguments bundle yields 0, the same value the Int argument configs use as
        // their default.
        val id = backStackEntry.arguments?.getInt("id") ?: 0
        TeamDetailScreen(navController, id, true)
    }
}
