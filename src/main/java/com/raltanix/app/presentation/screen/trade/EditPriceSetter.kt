/*
 * Callback that stores each edited price string in the shared editPrice state.
 */
package com.raltanix.app.presentation.screen.trade

// 更新修改后的价格
class EditPriceSetter(
    private val editPrice: androidx.compose.runtime.MutableState<String>,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        editPrice.value = p1
    }
}
