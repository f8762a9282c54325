/*
 * Boolean callback, for example from a toggle, that copies its argument into the shared
 * saveToProfile state.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

// 更新 saveToProfile 状态
internal class SaveToProfileSetter(
    private val saveToProfile: MutableState<Boolean>,
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        saveToProfile.value = value
    }
}
