/*
 * Toggles an order's id in or out of the selection, but only if that id is in deletableIds. Each
 * call assigns a new set, so Compose sees the change; for example, {3} becomes {3, 5} when order 5
 * is clicked, and becomes {3} again on the next click.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState
import app.model.TransactionItem

class ToggleOrderSelection(
    private val deletableIds: Set<Int>,
    private val order: TransactionItem,
    private val selectedIds: MutableState<Set<Int>>,
) : () -> Unit {
    override fun invoke() {
        if (order.id !in deletableIds) return
        selectedIds.value = if (order.id in selectedIds.value) {
            selectedIds.value - order.id
        } else {
            selectedIds.value + order.id
        }
    }
}
