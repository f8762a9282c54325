/*
 * A no-argument callback that pops the top destination off the given controller's back stack.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.navigation.NavController

class NavigateBack(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
