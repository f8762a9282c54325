package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Closes the confirmation dialog and runs the deletion in the given scope.
fun specimenDeleteConfirm(
    scope: CoroutineScope,
    showDeleteDialog: MutableState<Boolean>,
    specimenId: Int,
    navController: NavController,
    successMsg: MutableState<String>
): () -> Unit = {
    showDeleteDialog.value = false
    scope.launch {
        // The dialog flag is cleared before launching, so the dialog closes at once instead of
        // waiting for the deletion. The deletion is tied to the lifetime of scope.
        deleteSpecimen(specimenId, navController, successMsg)
    }
}
