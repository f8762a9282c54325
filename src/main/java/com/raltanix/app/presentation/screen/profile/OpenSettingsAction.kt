/*
 * Callback that navigates the held controller to the "settings" route, which must exist in the
 * controller's navigation graph.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.navigation.NavController

internal class OpenSettingsAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("settings")
    }
}
