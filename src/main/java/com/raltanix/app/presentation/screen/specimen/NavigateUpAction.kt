package com.raltanix.app.presentation.screen.specimen

import androidx.navigation.i

/**
 * Fits anywhere a () -> Unit is expected. Each call forwards to navController.p().
 */
class NavigateUpAction(private val navController: i) : () -> Unit {
    override fun invoke() {
        navController.p()
    }
}
