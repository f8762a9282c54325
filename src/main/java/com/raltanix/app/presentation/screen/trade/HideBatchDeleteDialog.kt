/*
 * Dismisses the batch-delete confirmation dialog by setting its shared visibility flag to false.
 * Repeated calls change nothing.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

/**
 * 关闭批量删除确认对话框。
 */
internal class HideBatchDeleteDialog(
    private val showBatchDeleteDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() { showBatchDeleteDialog.value = false }
}
