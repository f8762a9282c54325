/*
 * Shows the forum post detail screen for a back stack entry, reading the Int argument "id" and
 * passing it with the controller.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import com.raltanix.app.presentation.screen.forum.ForumPostDetailScreen

internal class ForumScreenDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Falls back to 0 when the entry has no arguments bundle, and Bundle.getInt also yields 0
        // for a missing key.
        val id = backStackEntry.arguments?.getInt("id") ?: 0
        ForumPostDetailScreen(navController, id)
    }
}
