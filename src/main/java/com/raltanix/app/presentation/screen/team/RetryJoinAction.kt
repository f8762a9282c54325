/*
 * Callback that reloads the team's data and then its first specimen page.
 */
package com.raltanix.app.presentation.screen.team

internal class RetryJoinAction(
    val vm: TeamDetailViewModel,
    val teamId: Int
) : () -> Unit {
    override fun invoke() {
        vm.loadTeamData(teamId)
        vm.loadSpecimens(teamId, 1, true)
    }
}
