package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState
import app.model.TransactionItem

/**
 * Adds or removes one order from the selection. Orders outside deletableIds are ignored.
 */
class ToggleOrderSelection(
    private val deletableIds: Set<Int>,
    private val order: TransactionItem,
    private val selectedIds: MutableState<Set<Int>>,
) : () -> Unit {
    override fun invoke() {
        if (order.getIdNumber() !in deletableIds) return
        selectedIds.value = if (order.getIdNumber() in selectedIds.value) {
            selectedIds.value - order.getIdNumber()
        } else {
            selectedIds.value + order.getIdNumber()
        }
    }
}
