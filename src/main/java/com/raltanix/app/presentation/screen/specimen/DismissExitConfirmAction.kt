/*
 * Invoked as a no-argument callback, it sets the shared exit-confirmation state to false, hiding
 * whatever reads it.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

private class DismissExitConfirmAction(
    private val showExitConfirm: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showExitConfirm.value = false
    }
}
