/*
 * Removes a member through the repository and reports the outcome through onResult. On success it
 * also clears selectedTab and the pull-refresh flag. It reloads the team data in both cases.
 */
package com.raltanix.app.presentation.screen.team

import com.raltanix.app.data.repository.Result

internal suspend fun TeamDetailViewModel.`removeMemberContinuation`(
    teamId: Int,
    memberId: Int,
    onResult: (Boolean, String) -> Unit
) {
    when (val result = repository.removeMember(teamId, memberId)) {
        is Result.Success -> {
            onResult(true, "已移除")
            selectedTab.value = null
            setPullRefreshing(false)
        }
        is Result.Error -> onResult(false, result.message)
    }
    loadTeamData(teamId)
}
