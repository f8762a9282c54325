/*
 * Sets provinceExpanded to false on every call, so the province dropdown closes whatever its prior
 * state.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

/**
 * 将省份下拉框重置为关闭状态的无参函数对象。
 */
internal class ResetProvinceExpanded(
    private val provinceExpanded: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        provinceExpanded.value = false
    }
}
