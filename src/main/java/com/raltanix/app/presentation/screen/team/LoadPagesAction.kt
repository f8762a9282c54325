/*
 * A no-argument function object that, when invoked, approves member pm in team teamId within the
 * view model's scope and passes messages to onMessage.
 */
package com.raltanix.app.presentation.screen.team

import androidx.lifecycle.viewModelScope
import app.model.TeamMember
import kotlinx.coroutines.launch

internal class LoadPagesAction(
    private val vm: TeamDashboardViewModel,
    private val teamId: Int,
    private val pm: TeamMember,
    private val onMessage: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        vm.viewModelScope.launch {
            approveMember(vm, teamId, pm.id, MessageCallback(onMessage))
        }
    }
}
