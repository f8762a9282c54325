/*
 * Acts as a composable destination body with the shape of a navigation-compose content lambda,
 * rendering the registration screen with the controller supplied at construction.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.raltanix.app.presentation.screen.auth.RegisterScreen

internal class AuthScreenRoute(private val navController: NavController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    /**
     * The scope and back-stack entry do not affect what is drawn here.
     */
    @Composable
    override operator fun invoke(scope: AnimatedContentScope, backStack: NavBackStackEntry) =
        RegisterScreen(navController)
}
