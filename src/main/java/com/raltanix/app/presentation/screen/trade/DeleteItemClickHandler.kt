/*
 * Stores the clicked trade item's id as the delete target, then raises the flag that shows the
 * delete dialog.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState
import app.model.TradeItem

class DeleteItemClickHandler(
    private val item: TradeItem,
    private val deleteItemId: MutableState<Int?>,
    private val showDeleteDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        deleteItemId.value = item.idValue
        showDeleteDialog.value = true
    }
}
