/*
 * Wraps toggleSelection as a no-argument callback, passing it the mutation flag, the
 * selection-mode flag and the selected set when invoked.
 */
package com.raltanix.app.presentation.screen.notification

import androidx.compose.runtime.MutableState

internal class DeleteSelectedAction(
    private val mutationInFlight: MutableState<Boolean>,
    private val isSelectionMode: MutableState<Boolean>,
    private val selectedNotifications: MutableState<Set<Int>>
) : Function0<Unit> {
    override fun invoke() {
        toggleSelection(mutationInFlight, isSelectionMode, selectedNotifications)
    }
}
