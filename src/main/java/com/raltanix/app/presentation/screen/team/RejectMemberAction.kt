/*
 * Rejects one team member from a no-argument callback by running rejectMemberContinuation in
 * viewModelScope.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.TeamMember

class RejectMemberAction(
    private val vm: TeamDetailViewModel,
    private val teamId: Int,
    private val member: TeamMember,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) : () -> Unit {
    override fun invoke() {
        // The result message goes to a SnackbarMessageHandler that is built from the caller's
        // scope and snackbar host on each call.
        vm.viewModelScope.launch(
            block = { vm.rejectMemberContinuation(teamId, member.id, SnackbarMessageHandler(scope, snackbarHostState)) }
        )
    }
}
