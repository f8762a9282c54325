/*
 * Click handler that calls navigateUp on the given NavController.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.navigation.NavController

class NavigateBackAction3(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
