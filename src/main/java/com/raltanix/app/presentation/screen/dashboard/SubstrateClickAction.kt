/*
 * Used as a click callback; each call navigates the held controller to the "substrate_analysis"
 * route.
 */
package com.raltanix.app.presentation.screen.dashboard

import androidx.navigation.NavController

internal class SubstrateClickAction(
    private val navController: NavController,
) : () -> Unit {

    override fun invoke() {
        navController.navigate("substrate_analysis")
    }
}
