/*
 * Returns the repository's force-refreshed specimens for a team and keyword. The numeric arguments
 * are passed as fixed values.
 */
package com.raltanix.app.presentation.screen.team

private suspend fun RefreshSpecimensSuspend(
    viewModel: TeamDashboardViewModel,
    teamId: Int,
    requestedKeyword: String
) = viewModel.specimenRepository.getTeamSpecimensForceRefresh(teamId, 1, 50, requestedKeyword)
