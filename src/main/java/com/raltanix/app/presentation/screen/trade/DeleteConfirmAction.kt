/*
 * Handles what follows a confirmed delete of a wanted item. All the state it touches belongs to
 * the caller and is passed in at construction. invoke forwards those same fields to a private
 * helper, so every call acts on the same states, view model and scope.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.model.WantedItem
import app.text.TextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 求购删除确认后的动作：重置删除状态、刷新列表并弹出提示
 */
class DeleteConfirmAction(
    private val viewModel: WantedViewModel,
    private val textProvider: TextProvider,
    private val scope: CoroutineScope,
    private val isDeleting: MutableState<Boolean>,
    private val deleteTarget: MutableState<WantedItem?>,
    private val snackbarHostState: SnackbarHostState
) : () -> Unit {

    override fun invoke() {
        showDeleteConfirm(viewModel, textProvider, scope, isDeleting, deleteTarget, snackbarHostState)
    }

    private fun showDeleteConfirm(
        viewModel: WantedViewModel,
        textProvider: TextProvider,
        scope: CoroutineScope,
        isDeleting: MutableState<Boolean>,
        deleteTarget: MutableState<WantedItem?>,
        snackbarHostState: SnackbarHostState
    ) {
        // Both delete states are cleared before the reload starts, whether or not a target was
        // set.
        isDeleting.value = false
        deleteTarget.value = null

        // The named reset = true is followed by two positional text arguments, which Kotlin allows
        // because the named argument sits in its own position.
        viewModel.loadWantedItems(
            reset = true,
            textProvider.text137(),
            textProvider.text331()
        )

        // launch returns at once, so showing the snackbar does not hold up invoke.
        scope.launch { WantedSnackbarEffect(snackbarHostState, textProvider) }
    }
}
