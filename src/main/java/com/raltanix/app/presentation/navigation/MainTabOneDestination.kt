/*
 * Renders the main content with the fixed second argument 2. Neither the back stack entry nor the
 * animation scope is read, so route arguments change nothing here.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import com.raltanix.app.presentation.screen.main.MainContent

internal class MainTabOneDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        MainContent(navController, 2)
    }
}
