/*
 * Displays the profile screen and passes it only the navigation controller. The entry's arguments
 * and the animation scope are not read, so the route itself carries no data here.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import com.raltanix.app.presentation.screen.profile.ProfileScreen

internal class ProfileScreenDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        ProfileScreen(navController)
    }
}
