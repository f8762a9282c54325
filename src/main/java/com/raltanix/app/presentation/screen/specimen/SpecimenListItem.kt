/*
 * Draws one specimen as a lazy-list row by handing it to the row content that works on a list and
 * an index.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.model.Specimen
import kotlinx.coroutines.CoroutineScope

/** One row of the my-specimens list ([SpecimenListContent]): the row [SpecimenListItemContent] draws for this specimen. */
@Composable
fun LazyItemScope.SpecimenListItem(
    specimen: Specimen,
    isAdmin: Boolean,
    navController: NavController,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    vm: MySpecimensViewModel,
) {
    // The specimen is wrapped in a one-element list and drawn at index 0, which is the only valid
    // index for that list.
    with(SpecimenListItemContent(listOf(specimen), isAdmin, navController, scope, snackbarHostState, vm)) { invoke(0) }
}
