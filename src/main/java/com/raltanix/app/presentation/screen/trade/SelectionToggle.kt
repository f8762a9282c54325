/*
 * Checkbox callback that adds or removes the captured order's id in the selected-id set by
 * assigning a new set. Because it is a set, adding an id that is already present leaves the
 * selection unchanged.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState
import app.model.TransactionItem

class SelectionToggle(
    private val selectedIds: MutableState<Set<Int>>,
    private val order: TransactionItem
) : Function1<Boolean, Unit> {
    override fun invoke(selected: Boolean) {
        if (selected) {
            this.selectedIds.value += this.order.id
        } else {
            this.selectedIds.value -= this.order.id
        }
    }
}
