/*
 * Submits an invite by username through the repository, passing null as the second argument;
 * either outcome clears loading before calling onResult, success also empties the search text, and
 * refreshing is cleared last.
 */
package com.raltanix.app.presentation.screen.team

import com.raltanix.app.data.repository.Result

suspend fun inviteMemberSuspend(vm: TeamListFastViewModel, teamId: Int, username: String, onResult: (Boolean, String) -> Unit) {
  val result = vm.repository.inviteMember(teamId, null, username)
  if (result is Result.Success) {
    vm.setLoading(false)
    vm.searchText.value = ""
    onResult(true, "邀请已提交，如该用户存在将收到通知")
  } else if (result is Result.Error) {
    vm.setLoading(false)
    onResult(false, result.message)
  }
  vm.refreshing.value = false
}
