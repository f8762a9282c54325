/*
 * Click callback that adds a cart item's id to the shared selected set or removes it.
 */
package com.raltanix.app.presentation.screen.trade

import app.model.CartItem

// 切换购物车商品的选中状态
class ToggleSelectedItemAction(
    private val isSelected: Boolean,
    private val cartItem: CartItem,
    private val selectedItems: androidx.compose.runtime.MutableState<Set<Int>>,
) : () -> Unit {
    override fun invoke() {
        // isSelected is fixed when the callback is created, so it always toggles in that one
        // direction. Removing an absent id, or adding an id already present, leaves the set the
        // same.
        selectedItems.value = if (isSelected) selectedItems.value - cartItem.id
        else selectedItems.value + cartItem.id
    }
}
