/*
 * Wraps MainContent as a navigation destination body that gets the shared NavHostController and
 * ignores the scope and back-stack entry.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import com.raltanix.app.presentation.screen.main.MainContent

internal class MainScreenComposable(
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The second argument is always 0 here, whatever route or arguments led to this entry.
        MainContent(navController, 0)
    }
}
