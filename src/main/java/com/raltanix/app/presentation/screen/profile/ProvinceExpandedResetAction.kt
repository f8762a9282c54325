/*
 * Runs as a no-argument callback that sets the shared MutableState to false, so composables
 * reading it recompose.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.runtime.MutableState

/**
 * 关闭省份展开状态。
 */
internal class ProvinceExpandedResetAction(
    private val provinceExpanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        provinceExpanded.value = false
    }
}
