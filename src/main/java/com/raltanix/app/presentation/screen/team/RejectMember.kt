/*
 * Rejects a member's join request through the repository, reports the outcome to onResult, clears
 * statsLoading on success, then starts a background refresh either way.
 */
package com.raltanix.app.presentation.screen.team

import com.raltanix.app.data.repository.Result

/** 拒绝入队申请 */
internal suspend fun TeamDashboardViewModel.rejectMemberAndNotify(
    teamId: Int,
    memberId: Int,
    onResult: (Boolean, String) -> Unit,
) {
    when (val result = teamRepository.rejectMember(teamId, memberId)) {
        is Result.Success -> { onResult(true, "已拒绝"); statsLoading = false }
        is Result.Error -> onResult(false, result.message)
    }
    refreshTeamData(teamId)
}
