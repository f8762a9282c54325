/*
 * Asks the API to remove one cart item by id and reports the outcome through snackbarMsg. The cart
 * is reloaded only after a confirmed success.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState
import app.text.TextProvider
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.ApiErrors

/**
 * 协程体：删除单个购物车项
 */
suspend fun removeCartItemCoroutine(
    cartItem: app.model.CartItem,
    s: TextProvider,
    snackbarMsg: MutableState<String>,
    scope: kotlinx.coroutines.CoroutineScope,
    isLoading: MutableState<Boolean>,
    errorMsg: MutableState<String>,
    cartItems: MutableState<List<app.model.CartItem>>,
    selectedItems: MutableState<Set<Int>>
) {
    try {
        val response = ApiClient.apiService.removeFromCart(cartItem.id)
        // Success needs both a successful HTTP status and body success == true; success false or a
        // null body goes to the error branch.
        if (response.isSuccessful && response.body()?.success == true) {
            snackbarMsg.value = s.text498()
            reloadCart(scope, isLoading, errorMsg, s, cartItems, selectedItems)
        } else {
            snackbarMsg.value = ApiErrors.resolveErrorMessage(response.code(), response.errorBody()?.string() ?: "")
        }
    } catch (e: Exception) {
        // Any thrown exception becomes a user message, and the cart is not reloaded.
        snackbarMsg.value = ApiErrors.toUserMessage(e)
    }
}
