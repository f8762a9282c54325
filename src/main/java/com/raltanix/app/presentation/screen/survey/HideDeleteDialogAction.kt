/*
 * A zero-argument callback that closes the delete dialog by setting the shared showDelete state to
 * false.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.runtime.MutableState

internal class HideDeleteDialogAction(private val showDelete: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showDelete.value = false
    }
}
