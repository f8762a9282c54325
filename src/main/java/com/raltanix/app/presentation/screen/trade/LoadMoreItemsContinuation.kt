/*
 * Fetches the next page of my items and merges it into Compose state owned by the caller. The
 * list, page number and hasMore change only on success; a failure only sets a snackbar message.
 * isLoadingMore is cleared either way.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.remote.ApiClient
import logging.Logger
import app.model.TradeItem
import app.text.TextProvider

class LoadMoreItemsContinuation(
    private val nextPage: Int,
    private val strings: TextProvider,
    private val items: MutableState<List<TradeItem>>,
    private val hasMore: MutableState<Boolean>,
    private val currentPage: MutableIntState,
    private val snackbarMsg: MutableState<String>,
    private val isLoadingMore: MutableState<Boolean>,
) {
    /** 加载我的商品的下一页。 */
    @Suppress("TooGenericExceptionCaught")
    suspend fun invokeSuspend() {
        try {
            val response = ApiClient.apiService.getMyItems(nextPage)
            if (response.isSuccessful) {
                val newItems = response.body()?.dataValue?.itemList ?: emptyList()
                val existingIds = items.value.map { it.idValue }.toSet()
                // Items already shown are dropped. Existing ids {1, 2} and a page with {2, 3}
                // append only item 3.
                val deduped = newItems.filter { it.idValue !in existingIds }
                items.value = items.value + deduped
                // 返回不足 20 条时视为没有更多
                hasMore.value = newItems.size >= 20
                // On failure the page number stays where it was.
                currentPage.intValue = nextPage
            } else {
                Logger.e("加载我的商品下一页失败: code=%d", response.code())
                snackbarMsg.value = strings.loadFailedFormat.format(response.code())
            }
        } catch (e: Exception) {
            Logger.exception(e, "加载我的商品下一页异常")
            snackbarMsg.value = strings.networkError
        }
        // This runs after success and after any caught failure.
        isLoadingMore.value = false
    }
}
