package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState
import app.model.CartItem
import app.text.TextProvider

/**
 * 触发购物车刷新。
 */
internal class CartRefreshAction(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val isLoading: MutableState<Boolean>,
    private val errorMsg: MutableState<String>,
    private val textProvider: TextProvider,
    private val cartItems: MutableState<List<CartItem>>,
    private val selectedItems: MutableState<Set<Int>>,
) : () -> Unit {
    /**
     * Binds the cart state to reloadCart so the refresh can be passed as a no-argument callback.
     */
    override fun invoke() {
        reloadCart(scope, isLoading, errorMsg, textProvider, cartItems, selectedItems)
    }
}
