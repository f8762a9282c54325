/*
 * Renders CreateTeamScreen with the NavHostController and an id read from the route arguments.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raltanix.app.presentation.screen.team.CreateTeamScreen

/**
 * 孢子战队编辑可组合工厂
 */
class TeamListComposable(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // The string argument is parsed to an Int, so "5" gives 5, while "abc", a missing key or a
        // missing bundle gives 0.
        val id = backStackEntry.arguments?.getString("id")?.toIntOrNull() ?: 0
        CreateTeamScreen(navController, id)
    }
}
