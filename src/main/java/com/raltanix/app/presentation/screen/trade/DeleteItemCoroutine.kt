/*
 * Sends a delete request for one trade item and reports the result through shared Compose state.
 * Only a 2xx response whose body has isSuccess set removes the item, via removeItemById. Any other
 * outcome puts a message in snackbarMsg: the server's own message if present, otherwise
 * deleteFailed() text. After the try block, isDeleting and deleteItemId are cleared, whether the
 * request succeeded, failed or threw a caught exception.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState
import com.google.gson.JsonParser
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.ApiErrors
import logging.Logger
import app.model.TradeItem
import app.text.TextProvider

class DeleteItemCoroutine(
    private val targetId: Int,
    private val resources: TextProvider,
    private val items: MutableState<List<TradeItem>>,
    private val snackbarMsg: MutableState<String>,
    private val isDeleting: MutableState<Boolean>,
    private val deleteItemId: MutableState<Int?>,
) {
    suspend operator fun invoke() {
        try {
            val response = ApiClient.getApiService().deleteTradeItem(targetId)
            // A 2xx HTTP status can still carry isSuccess false, so the body flag is checked
            // separately.
            if (response.raw().isSuccessful) {
                val body = response.body()
                if (body != null && body.isSuccess) {
                    removeItemById(resources, items, snackbarMsg, targetId)
                } else {
                    snackbarMsg.value = body?.message ?: resources.deleteFailed()
                }
            } else {
                val errorBody = response.errorBody()?.string()
                snackbarMsg.value = try {
                    // An empty or non-object error body makes asJsonObject throw, so the catch
                    // below gives, for example, the failure text followed by " (404)".
                    val json = JsonParser.parseString(errorBody ?: "").asJsonObject
                    // A missing "message" key falls back to the same text with the status code.
                    json.get("message")?.asString ?: ("${resources.deleteFailed()} (${response.raw().code})")
                } catch (e: Exception) {
                    "${resources.deleteFailed()} (${response.raw().code})"
                }
            }
        } catch (e: Exception) {
            Logger.instance.error(e, "删除商品异常 id=%d", targetId)
            snackbarMsg.value = ApiErrors.toUserMessage(e)
        }
        // Clearing these flags lets the button show its label again and ends the pending delete.
        isDeleting.value = false
        deleteItemId.value = null
    }
}
