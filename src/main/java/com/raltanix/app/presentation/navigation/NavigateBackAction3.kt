package com.raltanix.app.presentation.navigation

import androidx.navigation.NavHostController

internal class NavigateBackAction3(
    private val navController: NavHostController
) : () -> Unit {
    /**
     * Each call runs navController.popBackStack() at once, unlike DelayedNavigateBack, which waits first.
     */
    override fun invoke() {
        navController.popBackStack()
    }
}
