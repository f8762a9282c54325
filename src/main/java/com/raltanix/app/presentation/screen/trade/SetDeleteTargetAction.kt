/*
 * Each instance captures one WantedItem; calling it overwrites any earlier delete target with that
 * item.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState
import app.model.WantedItem

// 将 item 设为待删除目标
internal class SetDeleteTargetAction(
    private val deleteTarget: MutableState<WantedItem?>,
    private val item: WantedItem,
) : () -> Unit {
    override fun invoke() { deleteTarget.value = item }
}
