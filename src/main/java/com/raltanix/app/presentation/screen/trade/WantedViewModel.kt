/*
 * Holds a paged list of wanted items alongside form field states, and loads that list from the API
 * service in pages of 20. loadWantedItems either resets to page 1 and replaces the list, or
 * appends the next page while dropping items whose id is already present. The isLoading and
 * isLoadingMore flags keep loads from overlapping and are both cleared when a request ends.
 * Failures set errorMessage from format strings supplied by the caller. Type aliases and getters
 * expose the same state under other names.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.ApiService
import kotlinx.coroutines.launch
import logging.Logger
import app.model.WantedItem
import app.model.WantedItemResponse

/**
 * Both aliases name this same class, so code using either one shares its state.
 */
typealias TradeViewModel2 = WantedViewModel
typealias TradeSearchViewModel = WantedViewModel

class WantedViewModel : ViewModel() {
    internal val apiService: ApiService = ApiClient.getApiService()

    // UI 状态
    val wantedItems = mutableStateOf(emptyList<WantedItem>())

    val isLoading = mutableStateOf(false)

    val isLoadingMore = mutableStateOf(false)

    val errorMessage = mutableStateOf<String?>(null)

    /**
     * The next page to request; it starts at 1 and advances only after a successful load.
     */
    val currentPage = mutableIntStateOf(1)

    /**
     * Set to false when a page returns fewer than 20 items; while it is false, non-reset loads do
     * nothing.
     */
    val hasMore = mutableStateOf(true)

    val searchKeyword = mutableStateOf("")

    val orderNo = mutableStateOf("")

    val pageInput = mutableStateOf("1")

    val phoneNumber = mutableStateOf("")

    val remark = mutableStateOf("")

    val address = mutableStateOf("")

    val customerName = mutableStateOf("")

    val itemCode = mutableStateOf("")

    val isDialogVisible = mutableStateOf(false)
    // 选中地址提示是否显示（SelectedAddressItem 读取）
    val showNotice = mutableStateOf(false)

    // ── 业务方法 ────────────────────────────────────────────
    fun currentWantedItems(): List<WantedItem> = wantedItems.value

    fun loadWantedItems(
        reset: Boolean,
        networkErrorFormat: String,
        loadFailedFormat: String
    ) {
        // Only one load runs at a time: a call made while either flag is set returns without
        // loading.
        if (isLoading.value || isLoadingMore.value) return
        // Append requests stop once the last page came back short; a reset always proceeds.
        if (!hasMore.value && !reset) return

        if (reset) {
            currentPage.intValue = 1
            hasMore.value = true
        }

        val pageToLoad = if (reset) 1 else currentPage.intValue
        // The flag is set before the coroutine starts, so a second call in the same frame is
        // rejected by the guard above.
        if (reset) isLoading.value = true else isLoadingMore.value = true

        viewModelScope.launch {
            errorMessage.value = null
            try {
                // The page size 20 must match the hasMore check below.
                val response = apiService.getWantedItems(pageToLoad, 20, null)
                val envelope = response.raw()

                if (envelope.isSuccessful) {
                    val body: WantedItemResponse? = response.body()
                    val newItems = body?.dataValue?.itemList ?: emptyList()

                    if (reset) {
                        wantedItems.value = newItems
                    } else {
                        // 去重：跳过 id 已存在的条目
                        val existingIds = wantedItems.value.map { it.idValue }.toSet()
                        // For example, with existing ids {1,2} and a new page with ids {2,3}, only
                        // item 3 is appended.
                        val deduped = newItems.filter { it.idValue !in existingIds }
                        wantedItems.value = wantedItems.value + deduped
                    }
                    // This counts the raw page rather than the deduplicated items: a full page of
                    // 20 duplicates still keeps hasMore true, while a page of 7 sets it to false.
                    hasMore.value = newItems.size >= 20  // pageSize=20，不足一页说明没有更多了
                    // Advances from pageToLoad, so after a reset the next page is 2.
                    currentPage.intValue = pageToLoad + 1
                } else {
                    // On an HTTP failure the list, page and hasMore stay unchanged; the format
                    // receives the status code as an integer.
                    Logger.instance.logError("加载求购列表失败: code=%d", envelope.code)
                    errorMessage.value =
                        String.format(loadFailedFormat, envelope.code)
                }

            } catch (e: Exception) {
                Logger.instance.logException(e, "加载求购列表异常")
                // An exception with no message is formatted with an empty string.
                errorMessage.value = String.format(networkErrorFormat, e.message ?: "")
            } finally {
                // This runs after success, HTTP failure or an exception, so neither flag stays set
                // once the request ends.
                setIsLoading(false)
                setIsLoadingMore(false)
            }

        }
    }

    fun updateAddress(value: String) {
        address.value = value
    }

    fun updateCustomerName(value: String) {
        customerName.value = value
    }

    fun setErrorMessage(value: String?) {
        errorMessage.value = value
    }

    fun setIsLoading(value: Boolean) {
        isLoading.value = value
    }

    /** The wanted form's title field under the name its text setter uses. */
    val inputText get() = searchKeyword

    /** The note field (submitted as the wanted request's note) under the names the note card uses. */
    val noteText get() = remark
    /**
     * searchQuery and noteText return the same remark state that onNoteChange writes.
     */
    val searchQuery get() = remark

    fun onNoteChange(value: String) {
        remark.value = value
    }

    /** Sets the loading flag; the title and message are the texts of the loading notice it stands for. */
    fun setLoading(value: Boolean, title: String, message: String) {
        isLoading.value = value
    }

    val isRefreshing = mutableStateOf(false)

    fun setIsRefreshing(value: Boolean) {
        isRefreshing.value = value
    }

    fun setIsLoadingMore(value: Boolean) {
        isLoadingMore.value = value
    }

    fun setIsDialogVisible(value: Boolean) {
        isDialogVisible.value = value
    }

}
