/*
 * Holds the trade screen's Compose state for two paged lists, orders and after-sales, along with
 * the search text and the pending-ship badge count. loadOrders and loadAfterSales set their
 * loading flags synchronously. Each then takes a new request ID and launches the fetch in
 * viewModelScope. The init block starts both lists and the badge. refresh repeats those loads,
 * with the gap between loads measured from construction or the last accepted refresh.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.TradeItem
import app.model.WantedItem
import com.raltanix.app.data.repository.TradeRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * ViewModel that manages trade-related data loading, pagination, and state.
 */
/** The market screen's view model; its loaders name it TradeMainViewModel. */
typealias TradeMainViewModel = TradeViewModel

class TradeViewModel : ViewModel() {

    internal val tradeRepository = TradeRepository()

    // ==================== Page index ====================

    val pageIndex = mutableIntStateOf(0)

    /** Seller orders waiting to be shipped (the badge on the orders icon). */
    val pendingShipCount = mutableIntStateOf(0)

    // ==================== Search ====================

    val searchQuery = mutableStateOf("")
    /**
     * Used as the default currentSearch of both loaders, so calls that omit it use the current
     * query.
     */
    fun getSearchQuery(): String = searchQuery.value

    // ==================== Orders state ====================

    private val ordersPageIndex = mutableIntStateOf(0)
    val orders = mutableStateOf<List<TradeItem>>(emptyList())
    val ordersTotalCount = mutableIntStateOf(0)
    val ordersLoading = mutableStateOf(false)
    val ordersLoadingMore = mutableStateOf(false)
    /**
     * Reset to true on every refresh; loadOrders itself never sets it to false.
     */
    val ordersCanLoadMore = mutableStateOf(true)
    val ordersNextPage = mutableIntStateOf(1)
    /**
     * Cleared at the start of each refresh and left as is when loading more.
     */
    val ordersError = mutableStateOf<String?>(null)

    // ==================== After-sales state ====================

    val afterSales = mutableStateOf<List<WantedItem>>(emptyList())
    val afterSalesLoading = mutableStateOf(false)
    val afterSalesLoadingMore = mutableStateOf(false)
    val afterSalesCanLoadMore = mutableStateOf(true)
    val afterSalesNextPage = mutableIntStateOf(1)
    val afterSalesError = mutableStateOf<String?>(null)

    // ==================== Job / request-id tracking ====================

    var ordersJob: Job? = null
    var afterSalesJob: Job? = null

    /** Monotonically increasing request counters */
    var ordersRequestId = 0
    var afterSalesRequestId = 0

    // ==================== Derived state ====================

    val isOrdersLoading: Boolean get() = ordersLoading.value
    val isAfterSalesLoading: Boolean get() = afterSalesLoading.value
    fun getOrders(): List<TradeItem> = orders.value

    val timeoutMillis = 30_000L
    /**
     * Starts at construction time on the nanoTime clock in milliseconds, so a refresh within 30 s
     * of creation returns early.
     */
    var lastRefreshMillis = System.nanoTime() / 1_000_000L

    // ==================== Constructor ====================

    init {
        val isLoading = mutableStateOf(true)

        // The badge loads in its own coroutine, apart from the two list loads.
        viewModelScope.launch { loadPendingShipCount() }

        // Initial data load
        loadOrders(refresh = true, currentSearch = "")
        // Passes an empty query explicitly instead of reading searchQuery.
        loadAfterSales(refresh = true, currentSearch = "")
    }

    // ==================== Data loading functions ====================

    /**
     * Load order data with pagination support.
     */
    internal fun loadOrders(page: Int = 1, refresh: Boolean, currentSearch: String = getSearchQuery()) {
        // A refresh always proceeds, even during another load. A load-more returns early while
        // either flag is set. For example, loadOrders(page = 2, refresh = false) during a refresh
        // launches nothing.
        if (refresh) {
            ordersLoading.value = true
            ordersLoadingMore.value = false
            ordersCanLoadMore.value = true
            ordersError.value = null
        } else {
            if (isOrdersLoading || ordersLoadingMore.value) return
            ordersLoadingMore.value = true
        }

        // The pre-increment gives each call a new ID (1, then 2, and so on), which is passed to
        // loadSaleTrades with the page and query.
        val requestId = ++ordersRequestId
        viewModelScope.launch { loadSaleTrades(page, currentSearch, refresh, requestId) }
    }

    /**
     * Load after-sales data with pagination support.
     */
    internal fun loadAfterSales(page: Int = 1, refresh: Boolean, currentSearch: String = getSearchQuery()) {
        if (refresh) {
            afterSalesLoading.value = true
            afterSalesLoadingMore.value = false
            afterSalesCanLoadMore.value = true
            afterSalesError.value = null
        } else {
            if (isAfterSalesLoading || afterSalesLoadingMore.value) return
            afterSalesLoadingMore.value = true
        }

        val requestId = ++afterSalesRequestId
        // Follows the same pattern as loadOrders, but builds a LoadWantedItemsCoroutine with this
        // view model and runs invoke. Note that refresh is passed last here.
        viewModelScope.launch { LoadWantedItemsCoroutine(this@TradeViewModel, page, currentSearch, requestId, refresh).invoke() }
    }

    /** On each return to the screen: both lists and the badge again, at most once per timeoutMillis. */
    fun refresh() {
        // For example, with now at 45,000 and the last refresh at 20,000, the gap is 25,000, which
        // is under 30,000, so the call returns.
        val now = System.nanoTime() / 1_000_000L
        if (now - lastRefreshMillis < timeoutMillis) return
        lastRefreshMillis = now
        // No query is given, so both lists reload with the current searchQuery.
        loadOrders(refresh = true)
        loadAfterSales(refresh = true)
        viewModelScope.launch { loadPendingShipCount() }
    }

}
