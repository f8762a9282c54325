/*
 * Copies a saved address into six editable receiver fields when invoked as a no-argument callback,
 * one field at a time, so that any null field in the saved address leaves the user's typed value
 * in place.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState
import app.model.UserAddress

/**
 * 地址字段同步：已保存地址的字段为 null 时保留当前输入。
 */
internal class AddressFieldsSync(
    private val savedAddress: UserAddress,
    private val receiverName: MutableState<String>,
    private val receiverPhone: MutableState<String>,
    private val receiverProvince: MutableState<String>,
    private val receiverCity: MutableState<String>,
    private val receiverDistrict: MutableState<String>,
    private val receiverDetail: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Each Elvis fallback writes the current value back when the saved field is null. For
        // example, a null city keeps the typed city while the other five fields are overwritten.
        // An empty string is not null, so it still replaces the input.
        receiverName.value = savedAddress.receiverName ?: receiverName.value
        receiverPhone.value = savedAddress.receiverPhone ?: receiverPhone.value
        receiverProvince.value = savedAddress.province ?: receiverProvince.value
        receiverCity.value = savedAddress.city ?: receiverCity.value
        receiverDistrict.value = savedAddress.district ?: receiverDistrict.value
        receiverDetail.value = savedAddress.detail ?: receiverDetail.value
    }
}
