package com.raltanix.app.presentation.screen.auth

import androidx.navigation.NavController

/** Navigate back to previous screen, fallback to login if there is no previous entry */
class NavigateBackOrLogin(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        // With no earlier entry, popping would leave nothing to show, so login opens instead.
        if (navController.previousBackStackEntry != null) {
            navController.popBackStack()
        } else {
            navController.navigate("login") {
                popUpTo(0) { inclusive = true }
            }
        }
    }
}
