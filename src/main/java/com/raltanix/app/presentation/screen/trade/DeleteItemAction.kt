/*
 * When invoked, deletes the item whose id is held in deleteItemId by closing the dialog, setting
 * isDeleting and launching DeleteItemCoroutine in the given scope with the shared states.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState
import app.model.TradeItem
import app.text.TextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeleteItemAction(
    private val deleteItemId: MutableState<Int?>, private val isDeleting: MutableState<Boolean>,
    private val showDeleteDialog: MutableState<Boolean>, private val items: MutableState<List<TradeItem>>,
    private val snackbarMsg: MutableState<String>, private val s: TextProvider, private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // Nothing happens when no id is selected or a delete is running. The flag is set before
        // launching, so a repeated tap is ignored.
        val itemId = deleteItemId.value ?: return
        if (isDeleting.value) return
        isDeleting.value = true
        showDeleteDialog.value = false
        scope.launch { DeleteItemCoroutine(itemId, s, items, snackbarMsg, isDeleting, deleteItemId)() }
    }
}
