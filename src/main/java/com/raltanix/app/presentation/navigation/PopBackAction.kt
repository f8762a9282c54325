/*
 * Wraps a controller in a no-argument callback that pops one back-stack entry per call.
 */
package com.raltanix.app.presentation.navigation

import androidx.navigation.NavController

public class PopBackAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
