/*
 * Supplies a new Compose integer state on each call, so every caller gets its own holder starting
 * at 0.
 */
package com.raltanix.app.presentation.component

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

// 创建初值为 0 的状态；0 表示当前没有待保存的 owner。
object IntStateFactory : () -> MutableState<Int> {
    /**
     * Structural equality means writing an equal value, such as 0 again, does not count as a
     * change.
     */
    override fun invoke(): MutableState<Int> = mutableStateOf(0, structuralEqualityPolicy())
}
