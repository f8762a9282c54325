/*
 * Stores each typed quantity string into editQuantity as it is, with no parsing or filtering.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

/** 数量输入变更 */
class QuantityChangeHandler(
    private val editQuantity: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        editQuantity.value = value
    }
}
