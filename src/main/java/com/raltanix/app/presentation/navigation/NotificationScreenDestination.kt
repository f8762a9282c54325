package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope as l_2
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController as K_2
import androidx.navigation.NavBackStackEntry
import com.raltanix.app.presentation.screen.notification.NotificationListScreen

/**
 * Renders the same screen as NotificationListDestination, and neither reads arguments from the
 * back stack entry.
 */
internal class NotificationScreenDestination(private val navController: K_2) {
    @Composable
    operator fun invoke(scope: l_2, backStackEntry: NavBackStackEntry) {
        NotificationListScreen(navController)
    }
}
