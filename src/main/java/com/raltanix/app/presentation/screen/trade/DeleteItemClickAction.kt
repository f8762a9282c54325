/*
 * Builds a click handler that deletes one wanted item. It first raises the shared deleting flag.
 * It then prepares a confirm action, a result snackbar handler and the localized messages. Finally
 * it starts the view model's delete call in a coroutine, and the objects passed to that call
 * handle the outcome.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.text.TextProvider
import app.model.WantedItem

class DeleteItemClickAction(
    private val snackbarHostState: SnackbarHostState,
    private val isDeleting: MutableState<Boolean>,
    private val deleteTarget: MutableState<WantedItem?>,
    private val item: WantedItem,
    private val s: TextProvider,
    private val viewModel: TradeViewModel2,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // The flag is set synchronously, before the coroutine starts, so the UI can show deletion
        // in progress at once.
        isDeleting.value = true
        val targetId = item.idValue
        val deleteConfirmAction = DeleteConfirmAction(viewModel, s, scope, isDeleting, deleteTarget, snackbarHostState)
        val resultSnackbarHandler = DeleteResultSnackbarHandler(scope, isDeleting, snackbarHostState)
        val deleteSuccessMsg = s.deleteSuccessMsg()
        val deleteFailedFormat = s.deleteFailedFormat()
        val networkErrorRetry = s.networkErrorRetry()
        // The launch uses viewModelScope, so the delete call follows the view model's lifetime
        // instead of the scope given to this handler.
        viewModel.viewModelScope.launch {
            viewModel.deleteWantedItem(targetId, deleteConfirmAction, resultSnackbarHandler, networkErrorRetry, deleteFailedFormat)
        }
    }
}
