/*
 * Callback that pops the current destination off the given controller's back stack.
 */
package com.raltanix.app.presentation.navigation

import androidx.navigation.NavHostController

internal class PopBackStackAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
