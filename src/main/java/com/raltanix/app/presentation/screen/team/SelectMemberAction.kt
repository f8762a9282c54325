/*
 * Click callback that stores the captured member as the detail view model's selectedMember.
 */
package com.raltanix.app.presentation.screen.team

import app.model.TeamMember
import kotlin.jvm.functions.Function0

class SelectMemberAction(
    private val member: TeamMember,
    private val vm: TeamDetailViewModel
) : Function0<Unit> {

    override fun invoke() {
        vm.selectedMember = member
    }
}
