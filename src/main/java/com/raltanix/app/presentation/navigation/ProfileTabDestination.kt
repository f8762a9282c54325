/*
 * Renders the profile route composable with the navigation controller alone. Back stack arguments
 * and the animation scope are not read, so any route arguments are ignored.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import com.raltanix.app.presentation.screen.profile.ProfileRoute

internal class ProfileTabDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        ProfileRoute(navController)
    }
}
