/*
 * Draws a row of 32dp icon buttons for a team's member search. A clear button appears while a
 * search keyword is typed, and a star button for choosing the leader appears once any members are
 * listed.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors
import app.model.TeamMember

@Composable
internal fun TeamMemberSearchContent(
    searchKeyword: String,
    members: List<TeamMember>,
    vm: TeamDetailViewModel,
    teamId: Int,
    selectedMemberId: Int?
) {
    Row {
        // A keyword of only whitespace counts as blank and shows no clear button. The button's
        // callback comes from ClearFormAndReload for this team id.
        if (searchKeyword.isNotBlank()) {
            IconButton(
                onClick = ClearFormAndReload(vm, teamId),
                modifier = Modifier
                    .size(32.dp)
            ) {
                Icon(
                    Icons.Default.Clear,
                    contentDescription = "清搜索",
                    tint = ThemeColors.TextPrimary
                )
            }
        }
        if (members.isNotEmpty()) {
            IconButton(
                onClick = ShowDialogAction(vm),
                modifier = Modifier
                    .size(32.dp)
            ) {
                Icon(
                    imageVector = Icons.Default.Star,
                    contentDescription = if (selectedMemberId != null) "改选组长" else "选组长",
                    tint = if (selectedMemberId != null) ThemeColors.Primary else ThemeColors.TextSecondary
                )
            }
        }
    }
}
