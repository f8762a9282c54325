/*
 * Callback that navigates to the edit_team route for the team id captured at construction.
 */
package com.raltanix.app.presentation.screen.team

import androidx.navigation.NavController

/** 构造函数导航：编辑团队 */
class NavigateToEditTeam(
    private val navController: NavController,
    private val teamId: Int
) : () -> Unit {
    override fun invoke() {
        navController.navigate("edit_team/$teamId")
    }
}
