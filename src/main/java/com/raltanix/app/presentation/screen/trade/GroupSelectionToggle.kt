/*
 * Adds or removes a whole group of ids in the shared selection. Checked unions the group in, and
 * unchecked subtracts it. Ids outside the group stay as they were.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

internal class GroupSelectionToggle(
    private val groupIds: Set<Int>,
    /* captured var */ private val selectedIds: MutableState<Set<Int>>,
) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        val newSet = when {
            checked -> selectedIds.value + groupIds  // 选中
            else -> selectedIds.value - groupIds  // 取消
        }
        // A new set is assigned, so the state holder sees a changed value.
        selectedIds.value = newSet
    }
}
