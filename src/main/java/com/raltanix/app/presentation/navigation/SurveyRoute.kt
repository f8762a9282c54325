/*
 * Acts as a composable destination body matching the navigation-compose content lambda shape,
 * rendering the field survey screen with the stored controller.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.raltanix.app.presentation.screen.survey.FieldSurveyScreen

internal class SurveyRoute(private val navController: NavController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    /**
     * Content does not depend on the scope or back-stack arguments.
     */
    @Composable
    override operator fun invoke(scope: AnimatedContentScope, backStack: NavBackStackEntry) =
        FieldSurveyScreen(navController)
}
