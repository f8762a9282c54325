/*
 * Click callback that binds one province name and passes it to onSelect.
 */
package com.raltanix.app.presentation.screen.trade

// 选择省份
class ProvinceSelectAction(private val province: String, private val onSelect: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        onSelect(province)
    }
}
