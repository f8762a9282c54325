package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope as l_2
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController as K_2
import androidx.navigation.NavBackStackEntry
import com.raltanix.app.presentation.screen.profile.ProfileRoute

/**
 * Shows ProfileRoute, whereas ProfileScreenDestination shows ProfileScreen, and neither reads
 * route arguments.
 */
internal class ProfileTabDestination(private val navController: K_2) {
    @Composable
    operator fun invoke(scope: l_2, backStackEntry: NavBackStackEntry) {
        ProfileRoute(navController)
    }
}
