/*
 * Callback that moves one step up the navigation stack when invoked.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.navigation.NavController

class NavigateBackAction(private val navController: NavController) : () -> Unit {

    override fun invoke() {
        navController.navigateUp()
    }
}
