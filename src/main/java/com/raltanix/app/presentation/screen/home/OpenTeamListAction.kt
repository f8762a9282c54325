/*
 * Click handler that navigates to the team_list route in single-top mode, so repeated taps add no
 * duplicate screen.
 */
package com.raltanix.app.presentation.screen.home

import androidx.navigation.NavController

internal class OpenTeamListAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("team_list", NavigateSingleTopOptions)
    }
}
