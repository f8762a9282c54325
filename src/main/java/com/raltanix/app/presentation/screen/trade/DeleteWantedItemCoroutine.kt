/*
 * Deletes a wanted entry through the API and reports the outcome through callbacks. On success the
 * entry with that id leaves the view model's list. On failure the error text is the server's JSON
 * message, else the status code formatted into deleteFailedFormat, else the exception message.
 */
package com.raltanix.app.presentation.screen.trade

import timber.log.Timber
import org.json.JSONObject

/**
 * 删除求购：成功后从列表中移除该条目；失败时优先使用服务端返回的 message。
 */
suspend fun WantedViewModel.deleteWantedItem(
    id: Int,
    onSuccess: () -> Unit,
    onError: (String) -> Unit,
    networkErrorRetry: String,
    deleteFailedFormat: String
) {
    try {
        val response = apiService.deleteWantedItem(id)
        if (response.isSuccessful) {
            wantedItems.value = wantedItems.value.filterNot { it.idValue == id }
            onSuccess()
        } else {
            Timber.w("删除求购失败: code=%d", response.code())
            val body = response.errorBody()?.string()
            // A null, empty or non-JSON body throws inside runCatching and gives null, and a
            // missing "message" gives blank. Both fall back to the code, e.g. 404 formatted into
            // deleteFailedFormat.
            val msg = runCatching { JSONObject(body ?: "").optString("message") }.getOrNull()
                ?.takeIf { it.isNotBlank() } ?: String.format(deleteFailedFormat, response.code())
            onError(msg)
        }
    } catch (e: Exception) {
        Timber.w(e, "删除求购异常 id=%d", id)
        onError(String.format(networkErrorRetry, e.message ?: ""))
    }
}
