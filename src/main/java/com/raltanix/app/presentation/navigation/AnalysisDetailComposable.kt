package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope as l_2
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController as K_2
import androidx.navigation.NavBackStackEntry
import com.raltanix.app.presentation.screen.analysis.AltitudeAnalysisScreen

internal class AnalysisDetailComposable(
    private val navController: K_2
) : @Composable (l_2, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: l_2, entry: NavBackStackEntry) {
        // Only navController is forwarded; the animation scope and back stack entry are ignored,
        // so no arguments reach it.
        AltitudeAnalysisScreen(navController = navController)
    }
}
