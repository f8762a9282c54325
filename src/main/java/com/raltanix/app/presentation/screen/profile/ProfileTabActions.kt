package com.raltanix.app.presentation.screen.profile

import androidx.navigation.NavController

/** Opens the forum feed from the profile tab. */
internal class NavigateToForumAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("forum")
    }
}

/** Opens the field surveys list from the profile tab. */
internal class NavigateToFieldSurveysAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("field_surveys")
    }
}
