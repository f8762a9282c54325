/*
 * Supplies the destination body for a route that shows ValueAnalysisScreen with the held
 * controller, so navigation from that screen goes through the same back stack.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raltanix.app.presentation.screen.analysis.ValueAnalysisScreen

class AnalysisChartRoute(val navController: NavHostController) {
    /**
     * The back stack entry is ignored, so no route arguments reach the screen.
     */
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        ValueAnalysisScreen(navController)
    }
}
