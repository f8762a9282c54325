/*
 * Wraps a member rejection as a no-argument callback. Invoking it reads the member's id and
 * launches rejectMemberAndNotify in the dashboard view model's scope, passing onMessage wrapped in
 * SnackbarMessageLambda.
 */
package com.raltanix.app.presentation.screen.team

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.model.TeamMember

private class TeamLoadMessageAction(
    private val vm: TeamDashboardViewModel,
    private val teamId: Int,
    private val pm: TeamMember,
    private val onMessage: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        val pmId = pm.id
        val rejectAction = SnackbarMessageLambda(onMessage)
        vm.viewModelScope.launch {
            vm.rejectMemberAndNotify(teamId, pmId, rejectAction)
        }
    }
}
