/*
 * Renders the survey detail screen for a destination, keyed by the client UUID taken from the
 * back-stack entry's arguments.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.raltanix.app.presentation.screen.survey.SurveyDetailScreen

internal class SurveyByClientRoute(
    private val navController: NavController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    /**
     * A missing clientUuid or a null arguments bundle falls back to the empty string, so the
     * screen never receives null.
     */
    @Composable
    override operator fun invoke(scope: AnimatedContentScope, backStack: NavBackStackEntry) =
        SurveyDetailScreen(navController, backStack.arguments?.getString("clientUuid") ?: "")
}
