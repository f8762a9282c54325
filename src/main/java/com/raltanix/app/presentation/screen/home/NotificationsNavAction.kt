/*
 * Click action that opens the "notifications" route using the single-top navigation options.
 */
package com.raltanix.app.presentation.screen.home

import androidx.navigation.NavController

internal class NotificationsNavAction(
    private val navController: NavController
) : (() -> Unit) {
    override fun invoke() {
        navController.navigate("notifications", SingleTopNavOptions)
    }
}
