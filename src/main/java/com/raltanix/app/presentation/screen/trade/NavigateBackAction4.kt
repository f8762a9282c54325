/*
 * A no-argument callback that pops the navigation back stack when invoked.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.navigation.NavController

class NavigateBackAction4(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }

}
