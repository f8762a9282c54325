/*
 * Posts a new trade item for the selected specimen and reports the result through the view model's
 * message state. It clears any earlier error first and always turns loading off at the end, so
 * callers must turn loading on before calling it.
 */
package com.raltanix.app.presentation.screen.trade

import app.image.AuthExpiryNotifier
import app.model.TradeItemRequest
import com.raltanix.app.data.remote.ApiErrors
import com.raltanix.app.data.remote.AuthManager

suspend fun CreateTradeViewModel.submitTrade(
    normalizedPrice: String,
    normalizedQuantity: Int,
    onSuccess: () -> Unit
) {
    setErrorMessage(null)
    try {
        val response = api.createTradeItem(
            TradeItemRequest(
                specimenId = selectedSpecimen.value!!.id ?: 0,
                price = normalizedPrice,
                quantity = normalizedQuantity,
                productType = specimenType.value,
                productSubtype = freshType.value,
                description = searchKeyword.value.ifBlank { null },
                province = remark.value.ifBlank { null }
            )
        )
        // Success requires both an HTTP 2xx status and success == true in the body. Any other
        // response is handled as a failure.
        if (response.raw().isSuccessful && response.body()?.success == true) {
            pendingMessage.value = "publishSuccess"
            onSuccess()
        } else {
            val errorCode = response.raw().code
            // A 401 clears the stored auth, signals expiry and shows the sessionExpired key in
            // place of any server message.
            if (errorCode == 401) {
                AuthManager.clearAuth()
                AuthExpiryNotifier.notifyExpired()
            }
            setErrorMessage(
                if (errorCode == 401) "sessionExpired"
                else response.body()?.message
                    ?: ApiErrors.resolveErrorMessage(errorCode, response.errorBody()?.string())
            )
        }
    } catch (e: Exception) {
        setErrorMessage(ApiErrors.toUserMessage(e))
    } finally {
        setLoading(false)
    }
}
