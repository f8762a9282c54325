package com.raltanix.app.presentation.screen.home

import androidx.navigation.NavController as i_2

internal class NotificationsNavAction(
    private val navController: i_2
) : (() -> Unit) {
    override fun invoke() {
        // Opens the "notifications" route, so repeated triggers do not stack duplicate screens.
        navController.navigate("notifications", SingleTopNavOptions)
    }
}
