/*
 * Closes the update dialog by writing false into the caller-owned visibility state each time it is
 * invoked.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.runtime.MutableState

internal class DismissUpdateDialogAction2(
    private val showUpdateDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showUpdateDialog.value = false
    }
}
