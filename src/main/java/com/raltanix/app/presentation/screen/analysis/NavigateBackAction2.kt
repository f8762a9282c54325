/*
 * A callable that pops the navigation back stack once each time it is invoked.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.navigation.NavController

class NavigateBackAction2(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
