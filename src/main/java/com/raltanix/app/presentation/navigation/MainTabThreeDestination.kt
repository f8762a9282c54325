/*
 * Renders the main content with the fixed second argument 3. The back stack entry and animation
 * scope go unread, so this route's arguments never affect it.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import com.raltanix.app.presentation.screen.main.MainContent

internal class MainTabThreeDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        MainContent(navController, 3)
    }
}
