package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import app.model.SpecimenDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A my-specimens row's tap: a synced specimen opens its detail page, a local one only says it is not synced yet. */
internal class SpecimenNavigateAction(
    private val specimen: SpecimenDetails,
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) : () -> Unit {
    override fun invoke() {
        val id = specimen.id ?: return
        if (id > 0) navController.navigate("specimen_detail/$id")
        else scope.launch { SnackbarNotSyncedEffect(snackbarHostState).run() }
    }
}
