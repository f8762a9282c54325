/*
 * Runs a delete at most once at a time. Each invoke returns at once while the shared isDeleting
 * flag is true. Otherwise it sets the flag and launches DeleteWantedJob in the given scope,
 * passing along the flag and the confirm-dialog state.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.text.TextProvider

internal class DeleteTradeAction(
    private val scope: CoroutineScope,
    private val isDeleting: MutableState<Boolean>,
    private val s: TextProvider,
    private val wantedId: Int,
    private val navController: androidx.navigation.NavController,
    private val snackbarHostState: SnackbarHostState,
    private val showDeleteConfirm: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (isDeleting.value) {
            return
        }

        // Set before launch, so a second tap in the same frame already sees true. This class never
        // resets the flag; it only hands it to the job.
        isDeleting.value = true
        scope.launch {
            DeleteWantedJob(
                s = s,
                wantedId = wantedId,
                navController = navController,
                snackbarHostState = snackbarHostState,
                isDeleting = isDeleting,
                showDeleteConfirm = showDeleteConfirm,
            )()
        }
    }
}
