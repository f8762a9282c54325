/*
 * Hides the cancel dialog first, then runs the optional cancel callback, which is skipped when it
 * is null.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

class CancelDialogDismissHandler(
    private val onCancel: (() -> Unit)?,
    private val showCancelDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showCancelDialog.value = false
        onCancel?.invoke()
    }
}
