/*
 * Wraps one team's member management sheet as a composable lambda that emits it through
 * ComposeHelpers.emit.
 */
package com.raltanix.app.presentation.screen.team

import util.ComposeHelpers

class TeamDetailContentLambda(
    private val vm: TeamDashboardViewModel,
    private val teamId: Int,
    private val onMessage: (String) -> Unit,
    private val changed: Int
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, unused: Int) {
        // Passes changed with its lowest bit set, and ignores the Int argument.
        ComposeHelpers.emit(composer, changed or 1) { MemberManagementSheet(vm, teamId, onMessage) }
    }
}
