/*
 * Toggles the selection: when everything is already selected it clears the set, otherwise it
 * selects exactly deletableIds.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

/** 全选/取消全选 */
class SelectAllAction(
    private val allSelected: Boolean,
    private val deletableIds: Set<Int>,
    private val selectedIds: MutableState<Set<Int>>
) : () -> Unit {
    override fun invoke() { selectedIds.value = if (allSelected) emptySet() else deletableIds }
}
