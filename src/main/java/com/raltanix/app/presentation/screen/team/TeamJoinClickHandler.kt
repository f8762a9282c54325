/*
 * Handles a tap on a team by sending a join request in the given scope and reporting the outcome
 * in a snackbar. While the request runs, joiningTeamId holds the id of the team being joined and
 * acts as a lock against further taps.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.repository.Result
import com.raltanix.app.data.repository.TeamRepository
import app.model.Team
import app.text.TextProvider
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TeamJoinClickHandler(
    private val snackbarHostState: SnackbarHostState,
    private val joiningTeamId: MutableState<Int?>,
    private val textProvider: TextProvider,
    private val scope: CoroutineScope
) : Function1<Team, Unit> {
    override fun invoke(t: Team) {
        // Ignore taps while a join request is still running
        if (joiningTeamId.value == null) {
            // The lock is set before launching, so a second tap arriving before the coroutine
            // starts already sees it.
            joiningTeamId.value = t.id
            scope.launch {
                try {
                    val repo = TeamRepository()
                    val result = repo.joinTeam(t.id)
                    // A result that is neither Success nor Error shows no snackbar.
                    if (result is Result.Success) {
                        snackbarHostState.showSnackbar(textProvider.joinSuccess())
                    } else if (result is Result.Error) {
                        snackbarHostState.showSnackbar(result.message)
                    }
                } finally {
                    // The lock is cleared in finally, so it is released even if joinTeam throws or
                    // the scope is cancelled; otherwise every later tap would be ignored.
                    joiningTeamId.value = null
                }
            }
        }
    }
}
