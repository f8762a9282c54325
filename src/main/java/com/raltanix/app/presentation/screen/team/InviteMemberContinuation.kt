/*
 * Sends an invitation by username through the team repository and reports the outcome to onResult.
 * Both branches close the input dialog, but only success clears the input text and refreshes the
 * team.
 */
package com.raltanix.app.presentation.screen.team

import com.raltanix.app.data.repository.Result

/**
 * 按用户名邀请成员，originatorId 传 null；结果通过 onResult 回调，结束后清除忙碌状态。
 */
internal suspend fun TeamDashboardViewModel.inviteMemberContinuation(
    teamId: Int,
    username: String,
    onResult: (Boolean, String) -> Unit
) {
    // phone is passed as null, so the invitation is addressed by username alone.
    when (val result = teamRepository.inviteMember(
        teamId = teamId,
        phone = null,
        username = username
    )) {
        is Result.Success -> {
            setInputDialogVisible(false)
            inputText.value = ""
            refreshIfCurrentTeam(teamId)
            onResult(true, "邀请已提交，如该用户存在将收到通知")
        }
        is Result.Error -> {
            setInputDialogVisible(false)
            onResult(false, result.message)
        }
    }
    // Reached after either branch, so the submitting flag returns to false on success and on
    // error.
    isSubmitting.value = false
}
