package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope as l_2
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController as K_2
import androidx.navigation.NavBackStackEntry
import com.raltanix.app.presentation.screen.profile.ProfileScreen

/**
 * No route arguments are read; only the controller is passed to ProfileScreen.
 */
internal class ProfileScreenDestination(private val navController: K_2) {
    @Composable
    operator fun invoke(scope: l_2, backStackEntry: NavBackStackEntry) {
        ProfileScreen(navController)
    }
}
