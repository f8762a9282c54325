/*
 * Navigates to the "about_us" route when invoked; navigate throws if no destination has that
 * route.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.navigation.NavController

internal class NavigateToAboutUsAction(private val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        navController.navigate("about_us")
    }
}
