/*
 * Puts a trade item back on the shelf by asking the API to set its status to "active", and reports
 * the outcome through snackbarMsg. On success it reloads the list by calling refreshItems with the
 * list, paging and error states. On a failed response or a caught exception it only sets a
 * message. After either path, statusLoading and showOffshelfDialog are set to false.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.model.TradeItem
import app.text.TextProvider
import com.raltanix.app.data.remote.ApiClient
import kotlinx.coroutines.CoroutineScope
import logging.Logger

internal suspend fun onshelfItemCoroutine(
    item: TradeItem,
    s: TextProvider,
    snackbarMsg: MutableState<String>,
    scope: CoroutineScope,
    isRefreshing: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    items: MutableState<List<TradeItem>>,
    currentPage: MutableIntState,
    hasMore: MutableState<Boolean>,
    errorMsg: MutableState<String>,
    statusLoading: MutableState<Boolean>,
    showOffshelfDialog: MutableState<Boolean>
) {
    try {
        val response =
            ApiClient.getApiService().updateTradeItemStatus(item.idValue, "active")
        // The HTTP status and the body's isSuccess flag must both pass. A 2xx response with a null
        // body still takes the failure branch.
        if (response.isSuccessful && response.body()?.isSuccess == true) {
            val localizedSuccess = s.onshelfSuccess()
            snackbarMsg.value = localizedSuccess
            refreshItems(
                scope,
                isRefreshing,
                isLoading,
                s,
                items,
                currentPage,
                hasMore,
                errorMsg
            )
        } else {
            Logger.error("上架失败: code=%d", response.code())
            // The HTTP code is appended in full-width parentheses. For example, code 500 yields
            // the failed text followed by "（500）".
            snackbarMsg.value = s.onshelfFailed() + "（${response.code()}）"
        }
    } catch (exception: Exception) {
        Logger.exception(exception, "上架异常")
        snackbarMsg.value = s.onshelfError()
    }
    // These two resets run after success, failure or a caught exception alike.
    statusLoading.value = false
    showOffshelfDialog.value = false
}
