/*
 * Writes each Boolean it receives into the shared provinceExpanded state.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

/**
 * 省份筛选展开状态回调：把传入的展开状态写回 provinceExpanded。
 */
internal class ProvinceExpandedUpdater(private val provinceExpanded: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(on: Boolean) { provinceExpanded.value = on }
}
