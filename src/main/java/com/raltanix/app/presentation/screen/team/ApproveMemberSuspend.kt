/*
 * Approves a member through the repository, reports the outcome through onResult, and then reloads
 * the team data whatever the result was.
 */
package com.raltanix.app.presentation.screen.team

import com.raltanix.app.data.repository.Result

suspend fun approveMemberSuspend(vm: TeamDetailViewModel, teamId: Int, memberId: Int, onResult: (Boolean, String) -> Unit) {
  val result = vm.repository.approveMember(teamId, memberId)
  if (result is Result.Success) {
    onResult(true, "已批准")
    // Pull refresh is cleared only on success.
    vm.setPullRefreshing(false)
  } else if (result is Result.Error) {
    onResult(false, result.message)
  }
  vm.loadTeamData(teamId)
}
