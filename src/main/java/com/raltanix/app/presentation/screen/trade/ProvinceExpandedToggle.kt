/*
 * Stores each expanded change in the shared state. Touched is only ever set to true here, so it
 * stays set after the dropdown closes.
 */
package com.raltanix.app.presentation.screen.trade

/**
 * 省份下拉框展开状态变化；展开时同时标记省份已被触碰。
 */
class ProvinceExpandedToggle(
    private val provinceExpanded: androidx.compose.runtime.MutableState<Boolean>,
    private val provinceTouched: androidx.compose.runtime.MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        provinceExpanded.value = checked
        if (checked) provinceTouched.value = true
    }
}
