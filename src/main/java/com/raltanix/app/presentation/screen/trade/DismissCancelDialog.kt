/*
 * Closes the cancel dialog when invoked, by setting the shared showCancelDialog state to false.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

class DismissCancelDialog(
    private val showCancelDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        showCancelDialog.value = false
    }
}
