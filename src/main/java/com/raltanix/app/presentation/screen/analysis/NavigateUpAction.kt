/*
 * A no-argument callback that pops the given NavController's back stack once on each call.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.navigation.NavController

class NavigateUpAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
