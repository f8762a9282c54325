/*
 * Builds the rows of a LazyColumn of trade orders from orders already grouped by an Int key,
 * walking the groups in the map's insertion order. A one-order group becomes a plain row. A larger
 * group becomes a header row, plus one row per order when its key is true in expandedGroups. The
 * shared paging and selection state goes unchanged to each row's content object. After the groups
 * comes at most one footer row: the loading-more indicator or the load-more entry.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.navigation.NavController
import app.model.TransactionItem as TransactionInfo
import app.text.TextProvider
import com.raltanix.app.data.repository.TradeRepository
import kotlinx.coroutines.CoroutineScope

// LazyColumn builder: grouped orders / 分组订单列表
class GroupedOrdersListBuilder(
    private val grouped: LinkedHashMap<Int, List<TransactionInfo>>,
    private val expandedGroups: SnapshotStateMap<Int, Boolean>,
    private val isSelectionMode: MutableState<Boolean>,
    private val deletableIds: Set<Int>,
    private val selectedIds: MutableState<Set<Int>>,
    private val navController: NavController,
    private val tradeRepository: TradeRepository,
    private val scope: CoroutineScope,
    private val actionInFlight: MutableState<Boolean>,
    private val s: TextProvider,
    private val snackMsg: MutableState<String>,
    private val isLoading: MutableState<Boolean>,
    private val isLoadingMore: MutableState<Boolean>,
    private val currentPage: MutableIntState,
    private val hasMore: MutableState<Boolean>,
    private val orders: MutableState<List<TransactionInfo>>,
    private val loadErrorMsg: MutableState<String>,
    private val loadToken: MutableIntState,
    private val tabIndex: MutableIntState
) : Function1<LazyListScope, Unit> {
    /**
     * Runs with the LazyListScope as argument and re-emits every row from current state. With
     * groups {7:[a], 9:[b,c,d]} and group 9 expanded, it emits a, group_9, b, c, d and then at
     * most one footer row.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        for (entry in grouped.entries) {
            val groupKey = entry.key
            val groupOrders = entry.value
            // Each group list must be non-empty, since first() throws on an empty list.
            val first = groupOrders.first()
            val size = groupOrders.size
            // A group with no entry in expandedGroups counts as collapsed.
            val expanded = expandedGroups[groupKey] ?: false

            // Single-order groups get no header and cannot expand; their row is keyed by the order
            // id itself.
            if (size == 1) {
                // Single item group / 单项分组
                val id = first.id
                val itemContent = OrderItemContent(
                    firstOrder = first,
                    isSelectionMode = isSelectionMode,
                    deletableIds = deletableIds,
                    selectedIds = selectedIds,
                    navController = navController,
                    tradeRepository = tradeRepository,
                    scope = scope,
                    actionInFlight = actionInFlight,
                    viewModel = s,
                    snackMsg = snackMsg,
                    isLoading = isLoading,
                    isLoadingMore = isLoadingMore,
                    currentPage = currentPage,
                    hasMore = hasMore,
                    orders = orders,
                    loadErrorMsg = loadErrorMsg,
                    loadToken = loadToken,
                    tabIndex = tabIndex
                )
                lazyColumn.item(key = id) { itemContent(this) }
            } else {
                // Multi-item group header / 多项分组头
                val headerKey = "group_" + groupKey
                // The header gets the group's size, its current expanded flag, the expandedGroups
                // map and the selection state. Unlike order rows, it gets no repository, scope or
                // paging state.
                val headerContent: @Composable LazyItemScope.() -> Unit = { GroupOrderItemContent(
                    groupOrders = groupOrders,
                    deletableIds = deletableIds,
                    firstOrder = first,
                    count = size,
                    isExpanded = expanded,
                    groupKey = groupKey,
                    isSelectionMode = isSelectionMode,
                    selectedIds = selectedIds,
                    expandedGroups = expandedGroups,
                    navController = navController
                ) }
                // Header keys are Strings such as group_9, which keeps them apart from the Int
                // order ids used as keys for single-order rows.
                lazyColumn.item(key = headerKey, content = headerContent)

                // Only expanded groups emit per-order rows. Each row's content gets the whole
                // group list and its index, and keys and content types come from that same list.
                if (expanded) {
                    // Expanded items / 展开项
                    lazyColumn.items(
                        count = groupOrders.size,
                        key = ListItemKeyLambda(groupOrders) as (Int) -> Any,
                        contentType = ItemTypeFromListLookup(groupOrders),
                        itemContent = { index -> TradeOrderItemContent(
                            groupOrders,
                            isSelectionMode = isSelectionMode,
                            deletableIds = deletableIds,
                            selectedIds = selectedIds,
                            navController = navController,
                            tradeRepository = tradeRepository,
                            scope = scope,
                            actionInFlight = actionInFlight,
                            s = s,
                            snackMsg = snackMsg,
                            isLoading = isLoading,
                            isLoadingMore = isLoadingMore,
                            currentPage = currentPage,
                            hasMore = hasMore,
                            orders = orders,
                            loadErrorMsg = loadErrorMsg,
                            loadToken = loadToken,
                            tabIndex = tabIndex
                        )(this, index) }
                    )
                }
            }
        }

        val statusColorMap = statusColorMap
        // While a further page loads, only the loading row is shown. Otherwise the load-more row
        // appears only if hasMore is true, and with neither flag set the list ends after the last
        // group.
        val loadingMore = isLoadingMore.value
        if (loadingMore) {
            lazyColumn.item(key = "loading_more", content = TradeLambdas.ItemContent)
        } else {
            val canLoad = hasMore.value
            if (canLoad) {
                val loadMore = OrderListContent2(
                    currentPage = currentPage,
                    loadToken = loadToken,
                    tabIndex = tabIndex,
                    isLoading = isLoading,
                    isLoadingMore = isLoadingMore,
                    hasMore = hasMore,
                    orders = orders,
                    loadErrorMsg = loadErrorMsg,
                    tradeRepository = tradeRepository,
                    s = s,
                    scope = scope
                )
                // The load-more row, under the fixed key load_more, is built from the same paging
                // state the order rows receive: page, token, tab, loading flags, orders and error
                // message.
                lazyColumn.item(key = "load_more") { loadMore(this, currentComposer, 0) }
            }
        }
    }
}
