package com.raltanix.app.presentation.screen.team

import androidx.navigation.NavController as i_2

/**
 * No-argument callback, so it can be passed directly as onClick.
 */
class NavigateBackAction(private val navController: i_2) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
