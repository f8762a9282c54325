/*
 * Composable trailing icons for the team search field, laid out in a Row. A clear button appears
 * only while the search keyword is non-blank. A members button appears only when the member list
 * is non-empty, so either, both or neither may show.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.TeamMember

class TeamMembersColumn(
    private val vm: TeamDashboardViewModel,
    private val members: List<TeamMember>,
    private val teamId: Int
) {
    @Composable
    operator fun invoke() {
        Row {
            // The clear button runs ResetSearchAction with the team id. A keyword of only spaces
            // counts as blank and hides the button.
            if (vm.searchKeyword.isNotBlank()) {
                IconButton(onClick = ResetSearchAction(vm, teamId), modifier = Modifier.size(32.dp)) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
            // Opens the member sheet through setMemberSheetVisible(true), and TeamStatusIcon
            // colors the icon by the current selection.
            if (members.isNotEmpty()) {
                IconButton(onClick = { vm.setMemberSheetVisible(true) }, modifier = Modifier.size(32.dp)) {
                    TeamStatusIcon(vm)()
                }
            }
        }
    }
}
