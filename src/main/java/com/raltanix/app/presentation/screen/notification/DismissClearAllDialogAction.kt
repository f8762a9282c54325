/*
 * Click handler that hides the clear-all confirmation by setting its shared flag to false.
 */
package com.raltanix.app.presentation.screen.notification

import androidx.compose.runtime.MutableState

internal class DismissClearAllDialogAction(
    private val showClearAllConfirm: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showClearAllConfirm.value = false
    }
}
