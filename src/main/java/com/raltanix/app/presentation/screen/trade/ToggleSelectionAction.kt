/*
 * Adds firstOrder's ID to selectedIds if it is absent, and removes it if present. IDs outside
 * deletableIds are ignored.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState
import app.model.TransactionItem as TransactionInfo

/**
 * 在 [selectedIds] 中切换 [firstOrder] 所属 ID 的多选状态（仅当该 ID 可删除时生效）。
 */
internal class ToggleSelectionAction(
    private val deletableIds: Set<Int>,
    private val firstOrder: TransactionInfo,
    private val selectedIds: MutableState<Set<Int>>,
) : Function0<Unit> {
    override fun invoke() {
        if (firstOrder.id in deletableIds) {
            // A new set replaces the old one, so the state change is seen. For example, {4, 7}
            // with id 7 becomes {4}.
            selectedIds.value = if (firstOrder.id in selectedIds.value) {
                selectedIds.value - firstOrder.id
            } else {
                selectedIds.value + firstOrder.id
            }
        }
    }
}
