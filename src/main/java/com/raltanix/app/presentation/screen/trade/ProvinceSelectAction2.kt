/*
 * Binds one province to a click and passes it to the parent's onSelect callback.
 */
package com.raltanix.app.presentation.screen.trade

/** 选择省份（回调到父组件） */
class ProvinceSelectAction2(
    private val province: String,
    private val onSelect: (String) -> Unit
) : () -> Unit {
    override fun invoke() { onSelect(province) }
}
