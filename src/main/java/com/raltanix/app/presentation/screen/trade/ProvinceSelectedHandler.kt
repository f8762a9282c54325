/*
 * Province picker callback: stores the chosen province and blanks generatedUrl, so no link built
 * for the previous province is kept.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

// 选择省份后清空已生成的链接
internal class ProvinceSelectedHandler(
    private val province: MutableState<String>,
    private val generatedUrl: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        province.value = value
        generatedUrl.value = ""
    }
}
