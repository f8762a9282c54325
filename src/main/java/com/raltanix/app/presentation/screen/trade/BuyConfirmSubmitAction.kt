/*
 * Submits a purchase of one trade item. It checks the receiver phone, builds a request from the
 * trimmed shipping fields, and sends it with an idempotency key derived from the user and trade
 * ids. On success it clears that key, can save the shipping info to the profile, and publishes the
 * receipt through the passed states. On failure it shows a snackbar, and a 401 also clears auth.
 * isBuying is reset on every exit path.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.image.AuthExpiryNotifier
import app.model.CreateTransactionData
import app.model.CreateTransactionRequest
import app.model.User
import app.text.TextProvider
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.ApiErrors
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.data.repository.TradeMutationKeys

internal suspend fun BuyConfirmSubmitAction(

    snackbarHostState: SnackbarHostState,
    s: TextProvider,
    tradeId: Int,
    expectedAmountSnapshot: String,
    currentUser: User?,
    receiverPhone: MutableState<String>,
    isBuying: MutableState<Boolean>,
    receiverName: MutableState<String>,
    receiverProvince: MutableState<String>,
    receiverCity: MutableState<String>,
    receiverDistrict: MutableState<String>,
    receiverAddress: MutableState<String>,
    saveToProfile: MutableState<Boolean>,
    purchaseReceipt: MutableState<CreateTransactionData?>,
    buySuccess: MutableState<Boolean>
) {
    try {
        val phone = receiverPhone.value.trim()
        // Accepts 11 digits starting with 1 whose second digit is 3 to 9, e.g. "13812345678"; the
        // input is trimmed first, so surrounding spaces do not fail the match.
        val phoneRegex = Regex("^1[3-9]\\d{9}$")
        if (!phoneRegex.matches(phone)) {
            snackbarHostState.showSnackbar(s.text99())
            return
        }

        // A blank district is sent as null rather than "", and expectedAmount is the caller's
        // snapshot, not a value recomputed here.
        val request = CreateTransactionRequest(
            tradeItemId = tradeId,
            receiverName = receiverName.value.trim(),
            receiverPhone = phone,
            receiverProvince = receiverProvince.value.trim(),
            receiverCity = receiverCity.value.trim(),
            receiverDistrict = receiverDistrict.value.trim().ifEmpty { null },
            receiverAddress = receiverAddress.value.trim(),
            expectedAmount = expectedAmountSnapshot
        )
        // Both checks throw IllegalArgumentException, which the catch below turns into a snackbar
        // carrying these messages.
        val userId = requireNotNull(currentUser?.id) { "请重新登录" }
        require(userId > 0 && tradeId > 0) { "请重新登录并选择有效商品" }
        // The key is fetched by this base, so retries for the same user and trade look up the same
        // entry until it is cleared.
        val mutationBase = "buy:$userId:$tradeId"
        val response = ApiClient.getApiService().createTransaction(
            idempotencyKey = TradeMutationKeys.getOrCreateKey(mutationBase),
            request = request
        )

        // Needs both an HTTP success status and success in the body.
        if (response.raw().isSuccessful && response.body()?.success == true) {
            // The key is cleared only after a confirmed success, so a failed attempt leaves it in
            // place for the next try.
            TradeMutationKeys.clearKey(mutationBase)
            if (saveToProfile.value) {
                AuthManager.updateShippingInfo(
                    receiverName = receiverName.value.trim(),
                    receiverPhone = receiverPhone.value.trim(),
                    receiverProvince = receiverProvince.value.trim(),
                    receiverCity = receiverCity.value.trim(),
                    receiverDistrict = receiverDistrict.value.trim(),
                    receiverAddress = receiverAddress.value.trim()
                )
            }
            purchaseReceipt.value = response.body()?.data
            buySuccess.value = true
        } else {
            if (response.raw().code == 401) {
                AuthManager.clearAuth()
                AuthExpiryNotifier.notifyExpired()
            }
            // Prefers the body's message; otherwise the text comes from the status code and the
            // raw error body.
            snackbarHostState.showSnackbar(
                response.body()?.message
                    ?: ApiErrors.resolveErrorMessage(response.raw().code, response.errorBody()?.string())
            )
        }
    } catch (e: Exception) {
        // Covers network errors and the require failures; text561 stands in when the exception has
        // no message.
        snackbarHostState.showSnackbar(String.format(s.text137(), e.message ?: s.text561()))
    } finally {
        // Also runs after the early return on a bad phone; because showSnackbar suspends until
        // dismissal, isBuying stays true while an error is shown.
        isBuying.value = false
    }
}
