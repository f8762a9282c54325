package com.raltanix.app.presentation.screen.analysis

import androidx.navigation.NavController as i_2

/**
 * Wraps the controller as a plain () -> Unit so it can be passed as a callback.
 */
class NavigateUpAction(
    private val navController: i_2,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
