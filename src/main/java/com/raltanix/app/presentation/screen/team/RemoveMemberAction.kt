/*
 * Runs removeMemberContinuation for one member of a team from a no-argument callback and shows the
 * resulting message in a snackbar.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.TeamMember

class RemoveMemberAction(
    private val vm: TeamDetailViewModel,
    private val teamId: Int,
    private val member: TeamMember,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) : () -> Unit {
    override fun invoke() {
        // The removal runs in viewModelScope, while the snackbar runs in the caller's scope and
        // ignores the success flag.
        vm.viewModelScope.launch(
            block = { vm.removeMemberContinuation(teamId, member.id) { _, msg ->
                scope.launch { snackbarHostState.showSnackbar(msg) }
            } }
        )
    }
}
