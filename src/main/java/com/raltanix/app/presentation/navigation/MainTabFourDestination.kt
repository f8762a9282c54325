/*
 * Renders the main content with the fixed second argument 4. Neither the back stack entry nor the
 * animation scope is read, so route arguments have no effect.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import com.raltanix.app.presentation.screen.main.MainContent

internal class MainTabFourDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        MainContent(navController, 4)
    }
}
