package com.raltanix.app.presentation.navigation

import androidx.navigation.NavHostController

/** Navigation callback used by composable destinations. */
internal class PopBackStackCallback(private val navController: NavHostController) : () -> Unit {
    /**
     * Same call as PopBackStackAction, so either can serve as the callback.
     */
    override fun invoke() {
        navController.popBackStack()
    }
}
