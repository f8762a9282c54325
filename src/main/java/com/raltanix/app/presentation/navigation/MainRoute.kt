/*
 * Acts as a composable destination body matching the navigation-compose content lambda shape,
 * rendering the main content with the controller held since construction.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.raltanix.app.presentation.screen.main.MainContent

internal class MainRoute(private val navController: NavController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    /**
     * Always opens on tab index 0, whatever the back-stack entry carries.
     */
    @Composable
    override operator fun invoke(scope: AnimatedContentScope, backStack: NavBackStackEntry) =
        MainContent(navController, startTab = 0)
}
