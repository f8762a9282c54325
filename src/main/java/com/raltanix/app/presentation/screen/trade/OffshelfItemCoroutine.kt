/*
 * Takes a listing off sale through the API and reports the outcome in actionMsg. On success it
 * passes the screen's list, page and error holders to refreshItems, so the reload writes into the
 * same states the screen renders. Failures and exceptions are logged with Timber and leave the
 * list untouched.
 */
package com.raltanix.app.presentation.screen.trade

import timber.log.Timber
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.model.TradeItem
import com.raltanix.app.data.remote.ApiClient
import kotlinx.coroutines.CoroutineScope
import app.text.TradeState

// Sets the item inactive and reloads the list; the loading and dialog flags are cleared whatever the outcome.
suspend fun offshelfItem(
    tradeItem: TradeItem,
    state: TradeState,
    actionMsg: MutableState<String>,
    coroutineScope: CoroutineScope,
    isRefreshing: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    items: MutableState<List<TradeItem>>,
    currentPage: MutableIntState,
    hasMore: MutableState<Boolean>,
    errorMsg: MutableState<String>,
    statusLoading: MutableState<Boolean>,
    showDialog: MutableState<Boolean>
) {
    try {
        val apiService = ApiClient.getApiService()
        val response = apiService.updateTradeItemStatus(tradeItem.id, "inactive")
        val rawResp = response.raw()
        val body = response.body()
        // All three checks must pass: a 2xx HTTP status, a non-null body, and the body's isSuccess
        // flag. A 2xx reply with isSuccess false takes the failure branch.
        if (rawResp.isSuccessful && body != null && body.isSuccess) {
            actionMsg.value = state.offshelfSucceededText()
            refreshItems(
                coroutineScope, isRefreshing, isLoading, state,
                items, currentPage, hasMore, errorMsg
            )
        } else {
            Timber.w("下架失败: code=%d", rawResp.code)
            // The HTTP code follows the failure text in full-width parentheses, so a 500 reply
            // ends in （500）.
            actionMsg.value = state.offshelfFailedText() + "（" + rawResp.code + "）"
        }
    } catch (e: Exception) {
        Timber.w(e, "下架异常")
        actionMsg.value = state.offshelfErrorText()
    }
    // Reached after success, failure or any caught Exception, since the catch takes every
    // Exception.
    statusLoading.value = false
    showDialog.value = false
}
