/*
 * Adapts a controller into a string-taking callback that pops one back-stack entry per call.
 */
package com.raltanix.app.presentation.navigation

import androidx.navigation.NavController

public class WaybillNoBackAction(
    private val navController: NavController
) : (String) -> Unit {
    override fun invoke(waybillNo: String) {
        navController.popBackStack()
    }
}
