/*
 * Sends one add-to-cart request for a trade id and reports the outcome through two Compose states:
 * a message written to cartMsg and the isAddingCart flag, which run() clears when it finishes.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import app.model.CartAddRequest
import app.image.AuthExpiryNotifier
import app.text.TextProvider

internal class AddToCartCoroutine(
    private val tradeId: Int,
    private val s: TextProvider,
    private val cartMsg: MutableState<String>,
    private val isAddingCart: MutableState<Boolean>,
) {
    suspend fun run() {
        try {
            val response = ApiClient.getApiService().addToCart(CartAddRequest(tradeId))
            // A 401 clears stored auth and raises the expiry notice, but does not return, so a
            // message is still written below.
            if (response.code() == 401) {
                AuthManager.clearAuth()
                AuthExpiryNotifier.notifyExpired()
            }
            // Success needs both an HTTP 2xx and body.success == true; otherwise the server
            // message is used, or the failure text when body or message is null.
            val isSuccess = response.isSuccessful
            val body = response.body()
            (if (isSuccess && body?.success == true) "${s.addedToCart()} \uD83D\uDED2" else body?.message ?: s.addToCartFailed()).also { cartMsg.value = it }
        } catch (e: Exception) {
            cartMsg.value = s.requestError()
        }
        // Reached after both the normal and the caught-exception paths, so the busy flag is reset
        // either way.
        isAddingCart.value = false
    }
}
