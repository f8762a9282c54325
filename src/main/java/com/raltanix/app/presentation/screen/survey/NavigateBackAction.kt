package com.raltanix.app.presentation.screen.survey

import androidx.navigation.NavController as i_2

class NavigateBackAction(
    private val navController: i_2,
) : () -> Unit {
    /**
     * Each call forwards straight to p() on the held controller. No state is kept.
     */
    override fun invoke() {
        navController.popBackStack()
    }
}
