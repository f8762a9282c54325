/*
 * Click action for a specimen's public flag. For a specimen with a positive id, it launches
 * vm.togglePublic. For a null or non-positive id, it instead shows a snackbar saying the specimen
 * is not yet synced, launched in the supplied scope.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.viewModelScope
import app.model.SpecimenDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SpecimenSyncAction(
        private val specimen: SpecimenDetails,
    private val vm: MySpecimensViewModel,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
): () -> Unit {
override fun invoke() {
if (specimen.id?.let { it > 0 } == true) {
        val id = specimen.id
        if (id != null) {
            if (id <= 0) {
                vm.message = "标本尚未同步，请联网后重试"
            } else {
                // Launched in viewModelScope, so the toggle keeps running even if the calling
                // composition goes away.
                vm.viewModelScope.launch { vm.togglePublic(specimen) }
            }
        }
    } else {
        scope.launch {
            ShowSnackbarMessage(snackbarHostState = snackbarHostState, message = "标本尚未同步，请联网后重试").run()
        }
    }
}
}
