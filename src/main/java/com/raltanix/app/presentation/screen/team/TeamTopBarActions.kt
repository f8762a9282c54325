/*
 * Adds the team dashboard's top bar actions to a row. The edit button appears only when
 * vm.isTeamMember() returns true, while the refresh and more-menu buttons always appear. Each
 * click only forwards to navigation or the view model.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.text.TextProvider

@Composable
fun RowScope.TeamTopBarActions(
    vm: TeamDashboardViewModel,
    navController: NavController,
    teamId: Int,
    s: TextProvider
) {
    // The edit action is only shown when the view model allows it
    if (vm.isTeamMember()) {
        // After a successful update, TeamSubmitCoroutine pops this edit_team/teamId route.
        IconButton(onClick = { navController.navigate("edit_team/$teamId") }) {
            Icon(Icons.Default.Edit, contentDescription = s.teamIconDescription())
        }
    }
    IconButton(onClick = { vm.refresh() }) {
        Icon(Icons.Default.Refresh, contentDescription = s.secondaryIconDescription())
    }
    IconButton(onClick = { vm.showMoreMenu() }) {
        Icon(Icons.Default.MoreVert, contentDescription = s.titleIconDescription())
    }
}
