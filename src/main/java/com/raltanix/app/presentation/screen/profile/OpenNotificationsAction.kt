/*
 * Callback that navigates the held controller to the "notifications" route, which must exist in
 * the controller's navigation graph.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.navigation.NavController

internal class OpenNotificationsAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("notifications")
    }
}
