/*
 * Click callback that deletes one specimen from a team. It returns early for a specimen whose id
 * is null. Otherwise it launches deleteSpecimen with a TeamSnackbarHandler, which reports the
 * outcome on the screen's snackbar.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.viewModelScope
import app.model.Specimen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SubmitSpecimenAction(
    private val vm: TeamDetailViewModel,
    private val teamId: Int,
    private val specimen: Specimen,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState
) : () -> Unit {
    override fun invoke() {
        val handler = TeamSnackbarHandler(scope, snackbarHostState)
        val id = specimen.id
        // Specimens without an id are ignored
        if (id == null) {
            return
        }
        // The delete runs in the view model's scope, so its lifetime follows the view model, while
        // the handler shows snackbars in the UI scope it was given.
        vm.viewModelScope.launch { deleteSpecimen(id, teamId, vm, handler) }
    }
}
