/*
 * Requests an invite by username, then on success closes the sheet, clears the pending keyword,
 * reloads the team and reports true; on error it closes the sheet and reports the message.
 */
package com.raltanix.app.presentation.screen.team

import com.raltanix.app.data.repository.Result

/** Coroutine body launched when inviting a user into a team. */
internal suspend fun TeamDetailViewModel.submitInvite(
    teamId: Int,
    username: String,
    onResult: ((Boolean, String) -> Unit)?,
) {
    when (val r = repository.inviteMember(teamId, null, username)) {
        is Result.Success -> {
            setShowInviteSheet(false)
            pendingKeyword.value = ""
            loadTeamData(teamId)
            onResult?.invoke(true, "邀请已提交，如该用户存在将收到通知")
        }
        is Result.Error -> {
            setShowInviteSheet(false)
            onResult?.invoke(false, r.message)
        }
        else -> {}
    }
    // Reached for every returned result, unmatched ones included.
    isInviting.value = false
}
