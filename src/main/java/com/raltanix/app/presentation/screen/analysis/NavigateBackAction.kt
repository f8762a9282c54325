/*
 * Turns NavController.popBackStack into a no-argument callback; the Boolean result of the pop is
 * dropped.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.navigation.NavController

internal class NavigateBackAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
