/*
 * Fetches the cart from the API service and writes the result into the MutableState holders it is
 * given. On success it stores the items and prunes the selection; on failure it sets an error
 * message. isLoading is only ever cleared here and never set.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState
import app.image.AuthExpiryNotifier
import app.model.CartItem
import app.text.TextProvider
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import kotlin.coroutines.cancellation.CancellationException

/** Loads the cart from the server and updates the screen state. */
class LoadCartCoroutine(
    private val strings: TextProvider,
    private val cartItems: MutableState<List<CartItem>>,
    private val selectedItems: MutableState<Set<Int>>,
    private val errorMsg: MutableState<String>,
    private val isLoading: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        try {
            val response = ApiClient.apiService.getCart()
            if (response.isSuccessful) {
                // A null body or null data becomes an empty list, which also empties the selection
                // below; for example, selected {1, 4} with refreshed ids {1, 2, 3} leaves {1}.
                val items = response.body()?.data ?: emptyList()
                cartItems.value = items
                // Keep only selections that still exist in the refreshed cart
                val ids = items.map { it.id }.toSet()
                selectedItems.value = selectedItems.value.filter { ids.contains(it) }.toSet()
            } else {
                // A 401 clears stored auth and signals expiry, and the generic load-failure
                // message is still set.
                if (response.code() == 401) {
                    AuthManager.clearAuth()
                    AuthExpiryNotifier.notifyAuthExpired()
                }
                errorMsg.value = strings.cartLoadFailed
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorMsg.value = strings.networkError
        }
        isLoading.value = false
    }
}
