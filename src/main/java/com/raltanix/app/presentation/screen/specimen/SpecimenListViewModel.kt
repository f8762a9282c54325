/*
 * Holds the Compose state for a paged, searchable specimen list and fills it from the remote API
 * in pages of 20. Each loadSpecimens call records a request key and an id, and only the response
 * whose id is still the latest may change the list, totals or loading flags. Refreshes replace the
 * list and later pages are appended. Auth expiry events and search changes both start a page-1
 * refresh.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltanix.app.data.remote.ApiClient
import app.image.AuthExpiryNotifier
import java.util.Collections
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import logging.Logger
import app.model.Specimen

class SpecimenListViewModel : ViewModel() {

    // 搜索与筛选状态
    val searchQuery = mutableStateOf("")

    // 0=全部，1=公开，2=未公开
    val filterType = mutableIntStateOf(0)

    // 数据与加载状态
    val specimens = mutableStateOf<List<Specimen>>(emptyList())
    val totalCount = mutableIntStateOf(0)
    /**
     * isLoading covers refreshes and isLoadingMore covers appended pages; the latest request
     * clears both together when it ends.
     */
    val isLoading = mutableStateOf(false)
    val errorMessage = mutableStateOf<String?>(null)
    val isLoadingMore = mutableStateOf(false)
    val hasMore = mutableStateOf(true)
    val currentPage = mutableIntStateOf(1)

    // 搜索或筛选条件变化后的加载次数
    val loadCount = mutableIntStateOf(0)

    // 请求去重
    private var lastSearch: String? = null
    /**
     * Search and filter of the last successful refresh; a refresh advances loadCount only when
     * they differ.
     */
    private var lastFilter: Int? = null
    var hasLoaded = false
    /**
     * Key of the request in flight; a call with the same search, filter and page returns early
     * until the latest request finishes and clears it.
     */
    private var lastRequestKey: String? = null
    private val requestTracker = LatestRequestTracker()

    init {
        viewModelScope.launch {
            // Skips the events already in the replay cache at this point, so only later expiry
            // events reload page 1.
            AuthExpiryNotifier.events.drop(AuthExpiryNotifier.events.replayCache.size).collect {
                loadSpecimens(1, isRefresh = true)
            }
        }
    }

    // 按页加载；isRefresh 为 true 时替换列表，否则追加
    fun loadSpecimens(pageNumber: Int, isRefresh: Boolean) {
        val currentSearch = searchQuery.value
        val currentFilter = filterType.intValue

        val key = "search=${currentSearch}_filter=${currentFilter}_page=${pageNumber}"
        if (lastRequestKey == key) {
            Logger.debug("忽略重复请求: $key")
            return
        }
        lastRequestKey = key
        // Each call bumps the shared counter, so every request started earlier stops counting as
        // latest.
        val requestId = requestTracker.latestRequestId.incrementAndGet()
        if (isRefresh) {
            // 刷新时标记加载中并重置分页状态
            isLoading.value = true
            hasMore.value = true
            currentPage.intValue = pageNumber
        } else {
            isLoadingMore.value = true
        }
        // The coroutine uses these snapshots, so later edits to the query or filter do not change
        // this request.
        val capturedSearch = searchQuery.value
        val capturedFilter = filterType.intValue

        viewModelScope.launch {
            try {
                errorMessage.value = null

                val apiService = ApiClient.apiService
                // Filter 0 and unknown values send no visibility parameter; 1 and 2 send the
                // strings true and false.
                val isPublic = when (capturedFilter) {
                    0 -> null
                    1 -> "true"
                    2 -> "false"
                    else -> null
                }

                val response =
                    apiService.getPublicSpecimens(
                        page = pageNumber,
                        pageSize = 20,
                        search = capturedSearch.takeIf { it.isNotBlank() },
                        isPublic = isPublic,
                    )
                // A superseded response returns here without touching any state, loading flags
                // included.
                if (!requestTracker.isLatest(requestId)) return@launch

                if (response.isSuccessful) {
                    val body = response.body()
                    val data = body?.data
                    val items = data?.items ?: emptyList()

                    // 客户端侧过滤未公开的标本
                    val filteredItems = items.filter { it.isPublicValue != false }

                    // Only a refresh with a blank search is shuffled; searches and appended pages
                    // keep server order.
                    val shuffledItems =
                        if (isRefresh && capturedSearch.isBlank()) {
                            val shuffled = filteredItems.toMutableList()
                            Collections.shuffle(shuffled)
                            shuffled
                        } else {
                            filteredItems
                        }

                    if (isRefresh) {
                        specimens.value = shuffledItems
                        currentPage.intValue = pageNumber
                        // Example: the first refresh with an empty search compares null with "",
                        // so loadCount goes from 0 to 1; repeating it with the same search and
                        // filter leaves it there.
                        if (lastSearch != capturedSearch || lastFilter != capturedFilter) {
                            lastSearch = capturedSearch
                            lastFilter = capturedFilter
                            loadCount.intValue = loadCount.intValue + 1
                        }
                    } else {
                        // 去重：跳过已加载的 id
                        val existingIds = specimens.value.mapNotNull { it.id }.toSet()
                        val newItems = shuffledItems.filter { it.id !in existingIds }
                        specimens.value = specimens.value + newItems
                        currentPage.intValue = pageNumber
                    }

                    // 总数以服务端为准，缺省时取列表长度
                    totalCount.intValue = data?.total ?: specimens.value.size

                    val currentPageSafe = data?.page ?: pageNumber
                    val totalPages = data?.pages ?: pageNumber
                    // Example: page 2 of 3 gives true, page 3 of 3 gives false; with no pages
                    // value totalPages equals the requested page, so hasMore becomes false.
                    hasMore.value = totalPages > 0 && currentPageSafe < totalPages
                } else {
                    // A failed status keeps the current list and only sets the message.
                    errorMessage.value = "数据加载失败（${response.code()}）"
                }
            } catch (e: Exception) {
                if (!requestTracker.isLatest(requestId)) return@launch
                Logger.error(e, "loadSpecimens failed")
                errorMessage.value = "网络异常，请稍后重试"
            }
            // Only the latest request resets the key and flags, so a newer request's spinner is
            // not cleared early.
            if (requestTracker.isLatest(requestId)) {
                lastRequestKey = null
                isLoading.value = false
                isLoadingMore.value = false
            }
        }
    }

    fun onSearchChanged(text: String) {
        searchQuery.value = text
        // Cancelling stops only a launch that has not yet called loadSpecimens; the fetch runs in
        // its own coroutine.
        searchJob?.cancel()
        searchJob =
            viewModelScope.launch {
                loadSpecimens(1, isRefresh = true)
            }
    }

    internal var searchJob: Job? = null
}
