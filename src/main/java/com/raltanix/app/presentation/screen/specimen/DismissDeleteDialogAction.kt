/*
 * Callable that hides the delete dialog by setting the shared showDeleteDialog state to false.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

class DismissDeleteDialogAction(
    private val showDeleteDialog: MutableState<Boolean>
) : Function0<Unit> {

    public override operator fun invoke() {
        this.showDeleteDialog.value = false
    }
}
