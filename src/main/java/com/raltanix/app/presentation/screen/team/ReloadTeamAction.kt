/*
 * Reloads the dashboard for the captured team id when invoked, via loadDashboard.
 */
package com.raltanix.app.presentation.screen.team

internal class ReloadTeamAction(
    private val viewModel: TeamDashboardViewModel,
    private val teamId: Int,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.loadDashboard(teamId)
    }
}
