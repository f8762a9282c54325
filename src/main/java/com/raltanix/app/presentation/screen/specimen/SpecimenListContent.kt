/*
 * Adds one lazy-list row per visible specimen and hands each SpecimenListItem the shared
 * navigation, scope, snackbar and view model, so each row can act for itself.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import app.model.Specimen

/**
 * Keys must be unique within the list. The id is used when present; otherwise the specimen's
 * hashCode stands in.
 */
val SpecimenListContent: LazyListScope.(
    visibleSpecimens: List<Specimen>,
    isAdmin: Boolean,
    navController: NavController,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    vm: MySpecimensViewModel,
) -> Unit = { visibleSpecimens, isAdmin, navController, scope, snackbarHostState, vm ->
    items(visibleSpecimens, key = { specimen -> specimen.id ?: specimen.hashCode() }) { specimen ->
        SpecimenListItem(specimen, isAdmin, navController, scope, snackbarHostState, vm)
    }
}
