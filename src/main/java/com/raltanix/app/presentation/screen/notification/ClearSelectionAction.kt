/*
 * Callable that passes the three shared selection states to toggleSelection, so it can serve
 * anywhere a no-argument click handler is expected.
 */
package com.raltanix.app.presentation.screen.notification

import androidx.compose.runtime.MutableState

internal class ClearSelectionAction(
    private val mutationInFlight: MutableState<Boolean>,
    private val isSelectionMode: MutableState<Boolean>,
    private val selectedNotifications: MutableState<Set<Int>>
) : () -> Unit {
    override fun invoke() {
        toggleSelection(mutationInFlight, isSelectionMode, selectedNotifications)
    }
}
