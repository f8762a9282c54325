/*
 * Renders one specimen row of a lazy list by index and decides from the signed-in user's roles
 * which actions the row gets. The detail, history and edit navigation actions are always attached.
 * The action passed as onDelete is attached only when the user is an admin, a team member, the
 * specimen's collector or its uploader; otherwise it is null.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.raltanix.app.data.remote.AuthManager
import app.model.Specimen

internal class MemberItemContent(
    private val items: List<Specimen>,
    private val vm: TeamDashboardViewModel,
    private val currentUserId: Int?,
    private val navController: NavController
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        lazyListScope: LazyItemScope,
        index: Int
    ) {
        // items is the whole list and index comes from the lazy list, so index must stay below
        // items.size.
        val specimen = items[index]
        // With no signed-in user the null-safe call yields null, and null == true is false, so the
        // user counts as not admin.
        val isAdmin = AuthManager.user?.isAdmin() == true
        val isTeamMember = vm.isTeamMember()
        val isCollector = specimen.collectorIdValue == currentUserId
        val isUploader = specimen.userIdValue == currentUserId
        // The extra action is only offered to users allowed to manage this specimen
        val onEdit = if (isAdmin || isTeamMember || isCollector || isUploader) {
            SelectSpecimenAction(vm, specimen)
        } else null
        Box(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 3.dp),
            contentAlignment = Alignment.TopStart
        ) {
            SpecimenListItem(
                specimen = specimen,
                onClick = NavigateToSpecimenDetail(navController, specimen),
                onViewHistory = SpecimenHistoryNavAction(navController, specimen),
                onEdit = EditSpecimenNavAction(navController, specimen),
                onDelete = onEdit
            )
        }
    }
}
