/*
 * Submits a cart checkout by building a request from the trimmed receiver fields and calling the
 * checkout endpoint with an idempotency key tied to the user and cart ids. A fully successful
 * response clears that key and sets submitSuccess. Any other response shows a snackbar, and a 401
 * first clears auth and signals expiry. isSubmitting is reset in the finally block, whether the
 * call succeeds, fails or throws.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.image.AuthExpiryNotifier
import app.model.CartCheckoutRequest
import app.model.User
import app.text.TextProvider
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.ApiErrors
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.data.repository.TradeMutationKeys
import com.raltanix.app.data.repository.buildCartKey

internal suspend fun checkoutSubmit(
    checkoutCartIds: List<Int>, totalPriceText: String,
    currentUser: User?, snackbarHostState: SnackbarHostState, s: TextProvider,
    receiverName: MutableState<String>, receiverPhone: MutableState<String>,
    receiverProvince: MutableState<String>, receiverCity: MutableState<String>,
    receiverDistrict: MutableState<String>, receiverDetail: MutableState<String>,
    submitSuccess: MutableState<Boolean>, isSubmitting: MutableState<Boolean>
) {
    try {
    // A blank district is sent as null. The other fields are sent trimmed even if empty, and
    // expectedTotal carries the displayed total text unchanged.
    val request = CartCheckoutRequest(
        cartIds = checkoutCartIds, all = false,
        receiverName = receiverName.value.trim(),
        receiverPhone = receiverPhone.value.trim(),
        receiverProvince = receiverProvince.value.trim(),
        receiverCity = receiverCity.value.trim(),
        receiverDistrict = receiverDistrict.value.trim().takeIf { it.isNotBlank() },
        receiverAddress = receiverDetail.value.trim(),
        expectedTotal = totalPriceText
    )
    // With no current user this throws after the request is built, and the catch below shows it
    // with the submit-failed prefix.
    val userId = currentUser?.id ?: throw IllegalArgumentException("请重新登录")
    val cartKey = buildCartKey(userId, checkoutCartIds)
    // The key is cleared only after a completely successful response, so it stays stored for this
    // cart key after any failure.
    val response = ApiClient.apiService.checkoutCart(
        idempotencyKey = TradeMutationKeys.getOrCreateKey(cartKey), request = request
    )
    val raw = response.raw()
    val body = response.body()
    // Success needs an HTTP success code, a non-null body, body.success and isCompletelySuccessful
    // exactly true, so a null data counts as failure.
    if (raw.isSuccessful && body != null && body.success &&
        body.data?.isCompletelySuccessful == true) {
        TradeMutationKeys.clearKey(cartKey); submitSuccess.value = true
    } else {
        if (raw.code == 401) { AuthManager.clearAuth(); AuthExpiryNotifier.notifyExpired() }
        // body.message wins when present. Only when it is null is the message resolved from the
        // status code and the error body text.
        snackbarHostState.showSnackbar(body?.message
            ?: ApiErrors.resolveErrorMessage(raw.code, response.errorBody()?.string()))
    }
    } catch (e: Exception) { snackbarHostState.showSnackbar("${s.submitFailed()}：${e.message ?: s.unknownError()}") }
    finally { isSubmitting.value = false }
}
