/*
 * Displays the notification list screen and hands it only the navigation controller. The back
 * stack entry and animation scope are ignored, so arguments in the route change nothing.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import com.raltanix.app.presentation.screen.notification.NotificationListScreen

internal class NotificationListDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        NotificationListScreen(navController)
    }
}
