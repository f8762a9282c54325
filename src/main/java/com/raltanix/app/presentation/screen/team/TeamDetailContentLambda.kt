package com.raltanix.app.presentation.screen.team

import androidx.compose.runtime.updateChangedFlags

class TeamDetailContentLambda(
    private val vm: TeamDashboardViewModel,
    private val teamId: Int,
    private val onMessage: (String) -> Unit,
    private val changed: Int
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, unused: Int) {
        // Bit 1 is set in the forwarded changed flags, and the incoming Int argument is ignored.
        MemberListSection(vm, teamId, onMessage, composer, updateChangedFlags(changed or 1))
    }
}
