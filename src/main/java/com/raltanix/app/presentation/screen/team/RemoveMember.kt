/*
 * Removes a member through the repository and reports the result; success also clears
 * memberToRemove and statsLoading, and either way a background refresh starts.
 */
package com.raltanix.app.presentation.screen.team

import com.raltanix.app.data.repository.Result

/** 踢出成员 */
internal suspend fun TeamDashboardViewModel.removeMemberAndNotify(
    teamId: Int,
    memberId: Int,
    onResult: (Boolean, String) -> Unit,
) {
    when (val result = teamRepository.removeMember(teamId, memberId)) {
        is Result.Success -> { onResult(true, "已移除"); memberToRemove.value = null; statsLoading = false }
        is Result.Error -> onResult(false, result.message)
    }
    refreshTeamData(teamId)
}
