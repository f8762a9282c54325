/*
 * Runs approveMember for one member of a team from a no-argument callback and shows the returned
 * message in a snackbar.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.TeamMember

class SpecimenSheetContent(
    private val vm: TeamDashboardViewModel,
    private val teamId: Int,
    private val member: TeamMember,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) : () -> Unit {
    override fun invoke() {
        // The work runs in viewModelScope, while the snackbar uses the caller's scope and ignores
        // the success flag.
        vm.viewModelScope.launch(
            block = { approveMember(vm, teamId, member.id) { _, msg ->
                scope.launch { snackbarHostState.showSnackbar(msg) }
            } }
        )
    }
}
