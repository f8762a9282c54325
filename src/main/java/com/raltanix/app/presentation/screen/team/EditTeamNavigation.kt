/*
 * Navigates to the route edit_team/ followed by the team's id, so team 42 goes to edit_team/42.
 */
package com.raltanix.app.presentation.screen.team

import androidx.navigation.NavController
import app.model.Team

class EditTeamNavigation(private val navController: NavController) : (Team) -> Unit {
    override fun invoke(team: Team) {
        navController.navigate("edit_team/${team.id}")
    }
}
