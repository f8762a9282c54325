/*
 * Holds the Compose state for a paged fungus search and fills it from a repository flow.
 * updateKeyword stores the typed text, and performSearch either starts a fresh search from the
 * trimmed input or fetches the next page of the keyword already applied; a blank keyword clears
 * all results instead. Each request or clear bumps a token, and a coroutine whose token is no
 * longer current writes nothing, so only the newest request changes state. The data source of each
 * result decides the status and error text and how page, hasMore and totalPages advance.
 */
package com.raltanix.app.presentation.screen.fungus

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltanix.app.data.repository.FungusRepository
import com.raltanix.app.data.repository.SearchResult
import com.raltanix.app.data.repository.DataSource
import com.raltanix.app.data.repository.getSuggestionsContinuation
import app.model.Fungus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

class FungusSearchViewModel(
    repository: FungusRepository
) : ViewModel() {

    /**
     * Takes the keyword and a page number counted from 1, as page is; every result the flow emits
     * is handled in performSearch.
     */
    private val searchFunction: (String, Int) -> Flow<SearchResult> = repository::searchFungi
    internal val suggestionsFunction: suspend (String) -> List<String> = repository::getSuggestionsContinuation

    var keywordInput by mutableStateOf("")
        private set
    /**
     * Keyword the shown results belong to; load-more reuses it, so edits to keywordInput do not
     * reach the query until a reset search.
     */
    private var appliedKeyword by mutableStateOf("")

    var items by mutableStateOf<List<Fungus>>(emptyList()); private set
    var pendingItems by mutableStateOf<List<Fungus>>(emptyList()); private set

    var isSearching by mutableStateOf(false); private set
    var isLoadingMore by mutableStateOf(false); private set
    var errorMessage by mutableStateOf<String?>(null); private set

    /**
     * Next page to request; it advances only when a page comes back with items.
     */
    var page by mutableIntStateOf(1); private set
    var totalPages by mutableIntStateOf(0); private set
    var hasMore by mutableStateOf(true); private set

    /**
     * Each request and each clear increments this; a coroutine compares its captured copy with it
     * to know whether it is still the latest.
     */
    private var requestToken = 0
    private var searchJob: Job? = null
    internal var suggestionJob: Job? = null

    var suggestions by mutableStateOf<List<String>>(emptyList())
        internal set
    var statusMessage by mutableStateOf<String?>(null)
        private set
    /**
     * Set false when each request starts and true only when an offline result arrives.
     */
    var isLoaded by mutableStateOf(false)
        private set

    /** Keywords searched before, newest first, as the history store keeps them. */
    var historyList by mutableStateOf<List<String>>(emptyList())
        private set

    fun updateHistory(history: List<String>) { historyList = history }

    fun currentSuggestions(): List<String> = historyList

    /**
     * The JVM name avoids a clash with the setter generated for isSearching, which has the same
     * signature.
     */
    @JvmName("changeSearching")
    fun setSearching(searching: Boolean) { isSearching = searching }

    /**
     * Renamed for the same reason as changeSearching: errorMessage's setter has this signature.
     */
    @JvmName("changeErrorMessage")
    fun setErrorMessage(message: String?) { errorMessage = message }

    // 筛选状态
    var filterState by mutableStateOf(FungusStats(0))

    /**
     * Only blank input starts work here, through the clearing branch of performSearch; other input
     * waits for an explicit search.
     */
    fun updateKeyword(keyword: String) {
        keywordInput = keyword
        if (keyword.isBlank()) {
            performSearch(reset = true)
        }
    }

    fun performSearch(reset: Boolean) {
        // With keywordInput "  morel " a reset searches "morel"; a load-more uses appliedKeyword
        // even if the input has changed since.
        val keywordToSearch = if (reset) keywordInput.trim() else appliedKeyword

        if (keywordToSearch.isBlank()) {
            searchJob?.cancel()
            suggestionJob?.cancel()
            // The bump makes a running collector drop its results and skip its finally block,
            // which is why the busy flags are reset here directly.
            requestToken++
            appliedKeyword = ""
            page = 1
            items = emptyList()
            pendingItems = emptyList()
            errorMessage = null
            statusMessage = null
            totalPages = 0
            hasMore = false
            isSearching = false
            isLoadingMore = false
            return
        }

        // Load-more is refused when no pages remain or a request is running; a reset always goes
        // on and cancels the running one.
        if (!reset && (!hasMore || isLoadingMore || isSearching)) {
            return
        }

        if (reset) {
            appliedKeyword = keywordToSearch
            page = 1
            totalPages = 0
            items = emptyList()
            hasMore = true
            statusMessage = null
        }

        // Captured before launch so the coroutine keeps this page even if page changes meanwhile.
        val requestPage = page
        val token = ++requestToken

        suggestionJob?.cancel()
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            if (reset) {
                isSearching = true
            } else {
                isLoadingMore = true
            }
            errorMessage = null
            isLoaded = false
            pendingItems = emptyList()

            try {
                searchFunction(keywordToSearch, requestPage).collectLatest { result ->
                    if (token != requestToken) return@collectLatest

                    when (result.source) {
                        DataSource.REMOTE -> {
                            totalPages = result.total
                            items = mergeDistinctResults(reset, result.items)
                            hasMore = result.hasMore
                            if (result.items.isNotEmpty()) {
                                // With requestPage 2 and items returned, page becomes 3; an empty
                                // page leaves it at 2, so the next request asks for page 2 again.
                                page = requestPage + 1
                            }
                            statusMessage = result.hint
                            errorMessage = null
                        }
                        DataSource.LOCAL -> {
                            totalPages = result.total
                            items = mergeDistinctResults(reset, result.items)
                            hasMore = result.hasMore
                            if (result.items.isNotEmpty()) {
                                page = requestPage + 1
                            }
                            statusMessage = result.hint ?: "已切换到本地缓存结果"
                            // Previously shown pages suppress the error, since it is set only when
                            // the merged list is empty.
                            errorMessage = if (items.isEmpty()) (result.error ?: "本地缓存中没有匹配结果") else null
                        }
                        DataSource.OFFLINE -> {
                            isLoaded = true
                            totalPages = result.total
                            items = mergeDistinctResults(reset, result.items)
                            // Paging also needs items on this page, so an empty offline page stops
                            // load-more even if the source reports more.
                            hasMore = result.hasMore && result.items.isNotEmpty()
                            if (result.items.isNotEmpty()) {
                                page = requestPage + 1
                            }
                            statusMessage = "离线缓存结果，可能不完整或已过期"
                            errorMessage = if (items.isEmpty()) "网络不可用，且本机没有匹配缓存，请联网后重试" else null
                        }
                        DataSource.ERROR -> {
                            // Shown items and page are kept on error; hasMore false blocks
                            // load-more until a reset search.
                            if (reset) {
                                totalPages = 0
                            }
                            hasMore = false
                            Timber.e("searchFungi error: %s", result.error)
                            errorMessage = result.error ?: "数据加载失败，请稍后重试"
                        }
                        else -> {}
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so cancellation by a newer search or by viewModelScope ends the
                // coroutine and is not reported as an error.
                throw e
            } catch (e: Exception) {
                Timber.e(e, "searchFungi threw for keyword=%s", keywordToSearch)
                if (token == requestToken) {
                    hasMore = false
                    errorMessage = e.message ?: "数据加载失败，请稍后重试"
                }
            } finally {
                // A superseded request must not clear the busy flags while its replacement is
                // still running.
                if (token == requestToken) {
                    isSearching = false
                    isLoadingMore = false
                }
            }
        }
    }

    private fun mergeDistinctResults(reset: Boolean, newItems: List<Fungus>): List<Fungus> {
        // New items go after those shown; distinctBy keeps the first occurrence, so a repeated id
        // keeps the copy already shown.
        val source = if (reset) newItems else items + newItems
        // Shown ids [1, 2] with new ids [2, 3] give [1, 2, 3]; on reset only the new items are
        // deduplicated.
        return source.distinctBy { it.id }
    }
}
