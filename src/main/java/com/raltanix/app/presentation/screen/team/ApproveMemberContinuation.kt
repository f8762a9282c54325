package com.raltanix.app.presentation.screen.team

import com.raltanix.app.data.repository.Result

internal suspend fun approveMember(
    viewModel: TeamDashboardViewModel,
    teamId: Int,
    memberId: Int,
    onResult: (Boolean, String) -> Unit
) {
    val approveResult = viewModel.teamRepository.approveMember(teamId, memberId)
    when (approveResult) {
        is Result.Success -> {
            onResult(true, "已批准")
            // Stats loading is cleared only on success, after the caller has been notified.
            viewModel.statsLoading = false
        }
        is Result.Error -> {
            onResult(false, approveResult.message)
        }
    }
    // Runs after both success and error: the members and pending requests, then the specimens.
    viewModel.refreshTeamData(teamId)
    viewModel.refreshIfCurrentTeam(teamId)
}
