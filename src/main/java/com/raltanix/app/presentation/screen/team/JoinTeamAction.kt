/*
 * When invoked, reloads the team dashboard for the stored teamId, for example as a retry click.
 */
package com.raltanix.app.presentation.screen.team


class JoinTeamAction(
    private val vm: TeamDashboardViewModel,
    private val teamId: Int
) : Function0<Unit> {
    override fun invoke() {
        vm.loadDashboard(teamId)
    }
}
