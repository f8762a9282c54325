/*
 * Callback that sets the shared sell-dialog flag to true; repeat calls change nothing.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

internal class ShowSellDialogAction(private val showSellDialog: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() { showSellDialog.value = true }
}
