package com.raltanix.app.presentation.navigation

import androidx.navigation.NavHostController as K_2

/** Navigation callback used by composable destinations. */
internal class PopBackStackCallback(private val navController: K_2) : () -> Unit {
    /**
     * Same call as PopBackStackAction, so either can serve as the callback.
     */
    override fun invoke() {
        navController.popBackStack()
    }
}
