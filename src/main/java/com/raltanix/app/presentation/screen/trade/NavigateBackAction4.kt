package com.raltanix.app.presentation.screen.trade

import androidx.navigation.NavController as i_2

/**
 * Usable wherever a no-argument callback is expected, such as a click handler.
 */
class NavigateBackAction4(private val navController: i_2) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }

}
