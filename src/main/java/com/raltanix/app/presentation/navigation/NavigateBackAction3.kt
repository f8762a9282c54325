package com.raltanix.app.presentation.navigation

import androidx.navigation.NavHostController as K_2

internal class NavigateBackAction3(
    private val navController: K_2
) : () -> Unit {
    /**
     * Each call runs navController.popBackStack() at once, unlike DelayedNavigateBack, which waits first.
     */
    override fun invoke() {
        navController.popBackStack()
    }
}
