/*
 * Loads the user's items in one request and writes the result into shared Compose state. On
 * success it replaces the whole list, resets the page to 1 and clears the error. On a failed
 * response or an exception it logs, and sets an error text only when not refreshing. Both loading
 * flags are cleared at the end, whatever the outcome.
 */
package com.raltanix.app.presentation.screen.trade

import com.raltanix.app.data.remote.ApiClient
import logging.Logger
import app.model.TradeItem
import app.text.TextProvider

internal class LoadItemsContinuation(
    private val refresh: Boolean,
    private val s: TextProvider,
    private val items: androidx.compose.runtime.MutableState<List<TradeItem>>,
    private val currentPage: androidx.compose.runtime.MutableIntState,
    private val hasMore: androidx.compose.runtime.MutableState<Boolean>,
    private val errorMsg: androidx.compose.runtime.MutableState<String>,
    private val isLoading: androidx.compose.runtime.MutableState<Boolean>,
    private val isRefreshing: androidx.compose.runtime.MutableState<Boolean>
) {
    suspend operator fun invoke() {
        try {
            val response = ApiClient.apiService.getMyItems()
            if (response.isSuccessful) {
                // A null body or a missing list counts as empty, so hasMore becomes false.
                val list = response.body()?.dataValue?.itemList ?: emptyList()
                items.value = list
                currentPage.intValue = 1
                // A full page of 20 means more items may follow
                hasMore.value = list.size >= 20
                errorMsg.value = ""
            } else {
                Logger.error("加载我的商品失败: code=%d", response.code())
                // During a refresh the error text is left as it was.
                if (!refresh) errorMsg.value = String.format(s.text331(), response.code())
            }
        } catch (e: Exception) {
            Logger.exception(e, "加载我的商品异常")
            if (!refresh) errorMsg.value = s.text124()
        }
        // Reached on every path, because exceptions are caught above.
        isLoading.value = false
        isRefreshing.value = false
    }
}
