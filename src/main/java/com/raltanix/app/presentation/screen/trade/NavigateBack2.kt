package com.raltanix.app.presentation.screen.trade

import androidx.navigation.NavController

/**
 * Functional interface implementation for the back navigation callback.
 * Pops the current screen from the back stack.
 * @param navController the NavController used for navigation
 */
class NavigateBack2(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        // Returns false when nothing is left to pop; that result is ignored here.
        navController.popBackStack()
    }
}
