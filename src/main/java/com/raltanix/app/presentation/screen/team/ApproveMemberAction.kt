/*
 * Approves one team member from a no-argument callback and shows the resulting message in a
 * snackbar.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.TeamMember

class ApproveMemberAction(
    private val vm: TeamDetailViewModel,
    private val teamId: Int,
    private val member: TeamMember,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) : () -> Unit {
    override fun invoke() {
        // Approval runs in viewModelScope, while the snackbar is launched in the caller's scope
        // and the success flag is ignored.
        vm.viewModelScope.launch(
            block = { approveMemberSuspend(vm, teamId, member.id) { _, msg ->
                scope.launch { snackbarHostState.showSnackbar(msg) }
            } }
        )
    }
}
