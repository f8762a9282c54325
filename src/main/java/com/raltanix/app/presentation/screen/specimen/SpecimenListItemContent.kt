/*
 * Builds the row for one specimen by looking it up by index and wiring each SpecimenCard callback
 * to its own action object. Navigation and editing share the NavController, coroutine scope and
 * snackbar host. The public toggle uses the view model with the same scope and snackbar. Deletion
 * goes only through the view model.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.model.SpecimenDetails
import kotlinx.coroutines.CoroutineScope

class SpecimenListItemContent(
    private val items: List<SpecimenDetails>,
    private val isAdmin: Boolean,
    private val navController: NavController,
    private val coroutineScope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val vm: MySpecimensViewModel
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // index must lie in 0 until items.size; any other value throws IndexOutOfBoundsException,
        // so the caller's item count has to match this list.
        val specimen = items[index]
        // The action objects are constructed anew each time this composable runs.
        SpecimenCard(
            specimen = specimen,
            onClick = SpecimenNavigateAction(
                specimen,
                navController,
                coroutineScope,
                snackbarHostState
            ),
            onDelete = SpecimenSelectAction(vm, specimen),
            onTogglePublic = SpecimenSyncAction(
                specimen,
                vm,
                coroutineScope,
                snackbarHostState
            ),
            onEdit = SpecimenEditClickHandler(
                specimen,
                navController,
                coroutineScope,
                snackbarHostState
            ),
            isAdmin = isAdmin
        )
    }
}
