/*
 * A function object that hides the duplicate-code dialog by setting its shown state false.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

private class DismissDuplicateDialog(
    private val showDuplicateCodeDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDuplicateCodeDialog.value = false
    }
}
