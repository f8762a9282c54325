/*
 * Renders CreateTeamScreen with only the NavHostController, passing no id, and ignores the back
 * stack entry it receives.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raltanix.app.presentation.screen.team.CreateTeamScreen

/**
 * 创建队伍可组合工厂
 */
class TeamJoinComposable(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        CreateTeamScreen(navController)
    }
}
