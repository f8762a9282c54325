package com.raltanix.app.presentation.screen.specimen

import androidx.navigation.NavController

/**
 * Fits anywhere a () -> Unit is expected. Each call forwards to navController.popBackStack().
 */
class NavigateUpAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
