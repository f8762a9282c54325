/*
 * Click handler for joining a team, with isJoining acting as both a re-entry guard and a progress
 * flag. Each accepted tap launches a coroutine that calls the repository and reports the result in
 * a snackbar. On success it also asks the view model to reload the team and its first specimen
 * page.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.text.TextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.raltanix.app.data.repository.Result
import com.raltanix.app.data.repository.TeamRepository

internal class JoinTeamClickAction(
    val scope: CoroutineScope,
    val isJoining: MutableState<Boolean>,
    val teamId: Int,
    val snackbarHostState: SnackbarHostState,
    val s: TextProvider,
    val vm: TeamDetailViewModel
) : () -> Unit {
    override fun invoke() {
        // Taps are ignored while a join is in flight, so repeated clicks do not start parallel
        // requests.
        if (!isJoining.value) {
            isJoining.value = true
            scope.launch {
                try {
                    when (val result = TeamRepository().joinTeam(teamId)) {
                        is Result.Success -> {
                            // showSnackbar suspends until the snackbar is dismissed, so the
                            // reloads below and the flag reset wait for it.
                            snackbarHostState.showSnackbar(s.text162)
                            vm.loadTeamData(teamId)
                            vm.loadSpecimens(teamId, 1, true)
                        }
                        is Result.Error -> {
                            snackbarHostState.showSnackbar(result.message)
                        }
                    }
                } finally {
                    // Runs on success, error, exception or cancellation, so the flag is cleared
                    // however the block exits.
                    isJoining.value = false
                }
            }
        }
    }
}
