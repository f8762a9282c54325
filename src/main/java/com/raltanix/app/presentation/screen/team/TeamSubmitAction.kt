/*
 * Click callback that invites a member by phone number, and only acts when the search view model
 * holds a HasTeam state. It trims the search text and validates it. On a validation error it
 * passes the message to SnackbarMessageHandler. Otherwise it sets loading and launches
 * inviteMemberSuspend in the view model's scope.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.viewModelScope
import com.raltanix.app.data.location.LocationUtils.validatePhoneNumber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TeamSubmitAction(
    private val vm: TeamSearchViewModel,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState
) : () -> Unit {
    override fun invoke() {
        val Teamstate = vm.teamState.value
        // With any other team state the click does nothing, and no snackbar is shown.
        if (Teamstate is TeamListFastViewModel.TeamState.HasTeam) {
            val team = Teamstate.team
            val searchText = vm.searchText
            val teamId = team.id
            val showTip = SnackbarMessageHandler(scope, snackbarHostState)
            // Trimming first means an input like " 555 " is validated and sent as "555".
            val value = searchText.value.trim()
            // Validation returns an error message, or null when the input is valid
            val error = validatePhoneNumber(value)
            if (error != null) {
                showTip(false, error)
            } else {
                // Loading is set before the launch so the confirm button shows its spinner at
                // once; nothing in this method sets it back to false.
                vm.loading.value = true
                vm.viewModelScope.launch { inviteMemberSuspend(vm, teamId, value, showTip) }
            }
        }
    }
}
