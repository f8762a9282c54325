/*
 * Stores a dialog's visibility flag and sets it to false each time it is invoked.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

class DismissDialogAction(
    private val showDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() { showDialog.value = false }
}
