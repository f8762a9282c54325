/*
 * Resets both delete-dialog states in one call, so the dialog's visibility and its pending id are
 * always cleared together.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

// 关闭删除确认对话框并清除待删除的 id
internal class DismissDeleteDialogAction(
    private val showDeleteDialog: MutableState<Boolean>,
    private val deleteItemId: MutableState<Int?>,
) : () -> Unit {
    override fun invoke() {
        showDeleteDialog.value = false
        deleteItemId.value = null
    }
}
