/*
 * Supplies a new Compose string state per call, starting empty; setting an equal string does not
 * count as a change.
 */
package com.raltanix.app.presentation.component

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

// 创建初值为空字符串的状态。
object StringStateFactory : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("", structuralEqualityPolicy())
}
