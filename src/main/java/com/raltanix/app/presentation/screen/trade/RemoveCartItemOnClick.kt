/*
 * Click handler that launches removeCartItemCoroutine in the given scope for one cart item. It
 * passes along the shared snackbar, loading, error, cart-list and selection states, and the scope
 * itself.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.CartItem
import app.text.TextProvider

internal class RemoveCartItemOnClick(private val scope: CoroutineScope, private val cartItem: CartItem, private val screenState: TextProvider, private val snackbarMsg: MutableState<String>, private val isLoading: MutableState<Boolean>, private val errorMsg: MutableState<String>, private val cartItems: MutableState<List<CartItem>>, private val selectedItems: MutableState<Set<Int>>) : Function0<Unit> {
    override fun invoke() {
        scope.launch { removeCartItemCoroutine(cartItem, screenState, snackbarMsg, scope, isLoading, errorMsg, cartItems, selectedItems) }
    }
}
