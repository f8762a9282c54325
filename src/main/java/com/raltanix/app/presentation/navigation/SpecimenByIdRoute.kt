/*
 * Renders the specimen detail screen for a destination, pulling the specimen id and history flag
 * out of the back-stack entry's arguments.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.raltanix.app.presentation.screen.specimen.SpecimenDetailScreen

internal class SpecimenByIdRoute(
    private val navController: NavController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    /**
     * The id is stored as a string and parsed, so "42" gives 42 while a missing, null-bundle or
     * non-numeric value like "abc" gives 0; showHistory reads false when absent.
     */
    @Composable
    override operator fun invoke(scope: AnimatedContentScope, backStack: NavBackStackEntry) =
        SpecimenDetailScreen(
            navController,
            backStack.arguments?.getString("id")?.toIntOrNull() ?: 0,
            initialShowHistory = backStack.arguments?.getBoolean("showHistory") ?: false
        )
}
