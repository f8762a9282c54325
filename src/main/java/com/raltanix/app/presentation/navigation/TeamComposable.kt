/*
 * Renders TeamListFastScreen with the stored NavHostController; the NavBackStackEntry passed to
 * invoke is not read, so no route arguments reach the screen.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raltanix.app.presentation.screen.team.TeamListFastScreen

/**
 * 队伍列表可组合工厂
 */
class TeamComposable(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        TeamListFastScreen(navController)
    }
}
