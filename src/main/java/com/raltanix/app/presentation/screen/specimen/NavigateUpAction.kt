package com.raltanix.app.presentation.screen.specimen

import androidx.navigation.NavController as i

/**
 * Fits anywhere a () -> Unit is expected. Each call forwards to navController.popBackStack().
 */
class NavigateUpAction(private val navController: i) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
