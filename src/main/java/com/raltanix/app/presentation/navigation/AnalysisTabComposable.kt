/*
 * Wraps SeasonAnalysisScreen as a navigation destination body, so the graph can call invoke with
 * its animation scope and back-stack entry.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import com.raltanix.app.presentation.screen.analysis.SeasonAnalysisScreen

internal class AnalysisTabComposable(
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Scope and entry go unused, so route arguments never reach this screen and only the
        // NavHostController does.
        SeasonAnalysisScreen(navController = navController)
    }
}
