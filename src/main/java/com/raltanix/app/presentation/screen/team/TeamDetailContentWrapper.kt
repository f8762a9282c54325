/*
 * Holds the dashboard's view model, navigation controller, team id, current user id and modifier.
 * When invoked as a composable, it passes them unchanged to TeamDashboardContent, so the call can
 * be handed around as a lambda value.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

internal class TeamDetailContentWrapper(
    private val vm: TeamDashboardViewModel,
    private val navController: NavController,
    private val teamId: Int,
    private val currentUserId: Int?,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TeamDashboardContent(
            vm,
            navController,
            teamId,
            currentUserId,
            modifier
        )
    }
}
