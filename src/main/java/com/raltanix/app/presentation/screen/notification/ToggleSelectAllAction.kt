/*
 * Select-all toggle. Unless a mutation is in flight, it clears the selection when its size equals
 * the list size and otherwise selects every notification id.
 */
package com.raltanix.app.presentation.screen.notification

import app.model.NotificationItem
import androidx.compose.runtime.MutableState

internal class ToggleSelectAllAction(
    private val mutationInFlight: MutableState<Boolean>,
    private val selectedNotifications: MutableState<Set<Int>>,
    private val notifications: MutableState<List<NotificationItem>>
) : () -> Unit {
    override fun invoke() {
        // Ignored while a mutation runs, so the selection stays fixed during it.
        if (isMutationInFlight(mutationInFlight)) return
        if (selectedNotifications.value.size == notifications.value.size) {
            selectedNotifications.value = emptySet()
        } else {
            selectedNotifications.value = notifications.value.map { it.id }.toSet()
        }
    }
}
