/*
 * No-argument callback whose invocation navigates the held NavController to the "create_team"
 * route.
 */
package com.raltanix.app.presentation.screen.team

import androidx.navigation.NavController

internal class CreateTeamNavAction(
    val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("create_team")
    }
}
