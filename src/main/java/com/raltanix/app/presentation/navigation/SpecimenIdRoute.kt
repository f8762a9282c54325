/*
 * Renders the specimen edit screen for a destination, taking the specimen id from the back-stack
 * entry's arguments.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.raltanix.app.presentation.screen.specimen.EditSpecimenScreen

internal class SpecimenIdRoute(private val navController: NavController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    /**
     * The id arrives as a string; "17" parses to 17, while a missing key, null bundle or text like
     * "x1" falls back to 0.
     */
    @Composable
    override operator fun invoke(scope: AnimatedContentScope, backStack: NavBackStackEntry) =
        EditSpecimenScreen(
            navController,
            backStack.arguments?.getString("id")?.toIntOrNull() ?: 0
        )
}
