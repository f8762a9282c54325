/*
 * Callback that stores the captured member as the dashboard view model's selectedMember.
 */
package com.raltanix.app.presentation.screen.team

import app.model.TeamMember

internal class SelectMemberAction2(
    val member: TeamMember,
    val vm: TeamDashboardViewModel
) : () -> Unit {
    override fun invoke() {
        vm.selectedMember = member
    }
}
