/*
 * Rejects a member through the repository and reports the outcome through onResult. It clears the
 * pull-refresh flag only on success and reloads the team data whether or not the call succeeded.
 */
package com.raltanix.app.presentation.screen.team

import com.raltanix.app.data.repository.Result

internal suspend fun TeamDetailViewModel.`rejectMemberContinuation`(
    teamId: Int,
    memberId: Int,
    onResult: (Boolean, String) -> Unit
) {
    when (val result = repository.rejectMember(teamId, memberId)) {
        is Result.Success -> {
            onResult(true, "已拒绝")
            setPullRefreshing(false)
        }
        is Result.Error -> onResult(false, result.message)
    }
    loadTeamData(teamId)
}
