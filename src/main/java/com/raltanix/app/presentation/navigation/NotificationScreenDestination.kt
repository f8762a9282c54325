/*
 * Shows the same notification list screen, given only the navigation controller. Neither the back
 * stack entry nor the animation scope is read, so route arguments play no part.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import com.raltanix.app.presentation.screen.notification.NotificationListScreen

internal class NotificationScreenDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        NotificationListScreen(navController)
    }
}
