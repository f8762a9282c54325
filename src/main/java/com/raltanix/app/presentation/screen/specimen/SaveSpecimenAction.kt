/*
 * Adapts reloadPendingPhotos into a no-argument action, so a save trigger can call it without
 * passing screen state.
 */
package com.raltanix.app.presentation.screen.specimen

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.local.PendingImage
import app.model.SpecimenImage
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the screen's scope, snackbar host, context and both photo lists, and passes each one to
 * reloadPendingPhotos unchanged on every call.
 */
class SaveSpecimenAction(
    private val scope: CoroutineScope,
    private val specimenId: Int,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val pendingPhotos: MutableState<List<PendingImage>>,
    private val existingImages: MutableState<List<SpecimenImage>>,
) : () -> Unit {
    override fun invoke() {
        reloadPendingPhotos(
            scope = scope,
            specimenId = specimenId,
            snackbarHostState = snackbarHostState,
            context = context,
            pendingPhotos = pendingPhotos,
            existingImages = existingImages,
            refreshServer = true,
        )
    }
}
