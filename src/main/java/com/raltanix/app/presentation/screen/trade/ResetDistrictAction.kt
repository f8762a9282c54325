/*
 * Click handler for one district entry: it stores that district as the receiver's and closes the
 * dropdown in one call.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

// 选中给定区县并收起下拉菜单
class ResetDistrictAction(
    private val district: String,
    private val receiverDistrict: MutableState<String>,
    private val districtExpanded: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        receiverDistrict.value = district
        districtExpanded.value = false
    }
}
