/*
 * Handles a back press in two steps: if selection mode is on, the first press leaves it and clears
 * the selected ids, and only a press outside selection mode pops the navigation back stack.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.navigation.NavController
import androidx.compose.runtime.MutableState

class BackOrExitSelectionAction(
    private val navController: NavController,
    private val isSelectionMode: MutableState<Boolean>,
    private val selectedIds: MutableState<Set<Int>>
) : Function0<Unit> {
    override operator fun invoke() {
        if (isSelectionMode.value) {
            isSelectionMode.value = false
            selectedIds.value = emptySet()
        } else {
            navController.popBackStack()
        }
    }
}
