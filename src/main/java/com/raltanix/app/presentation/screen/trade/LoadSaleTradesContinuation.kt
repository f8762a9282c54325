/*
 * Fetches one 20-item page of trade items for TradeMainViewModel and writes the outcome into its
 * order list, paging, count, error and loading states. A reset replaces the list, while a later
 * page is appended without repeating ids. The whole result is ignored if ordersRequestId changed
 * during the fetch.
 */
package com.raltanix.app.presentation.screen.trade

import logging.Logger

internal suspend fun TradeMainViewModel.loadSaleTrades(
    page: Int,
    currentSearch: String,
    reset: Boolean,
    requestId: Int
) {
    val search = currentSearch.ifBlank { null }
    // Only a reset with blank search text passes minStock as true.
    val onlyLatest = reset && currentSearch.isBlank()

    val result = tradeRepository.getTradeItems(
        page = page,
        pageSize = 20,
        keyword = search,
        sort = null,
        minStock = onlyLatest
    )

    // A newer request has started; drop this stale result.
    if (requestId != ordersRequestId) return

    result
        .onSuccess { paged ->
            val pageItems = paged.items
            if (reset) {
                orders.value = pageItems.distinctBy { it.idValue }
                ordersNextPage.value = 1
            } else {
                val existingIds = orders.value.map { it.idValue }.toHashSet()
                // HashSet.add returns false for ids already seen, so existing ids {1,2} and page
                // [2,3,3] keep only [3].
                val uniquePageItems = pageItems.filter { existingIds.add(it.idValue) }
                orders.value = orders.value + uniquePageItems
                ordersNextPage.value = page
            }
            ordersTotalCount.value = paged.pagination?.total ?: orders.value.size
            // A full page of 20 allows more loading; 19 or fewer stops it.
            ordersCanLoadMore.value = pageItems.size >= 20
            ordersError.value = null
        }
        .onFailure { error ->
            Logger.error(error, "loadSaleTrades failed")
            if (reset) {
                orders.value = emptyList()
                ordersError.value = error.message?.takeIf { it.isNotBlank() } ?: ""
            } else {
                ordersCanLoadMore.value = false
            }
        }

    ordersLoading.value = false
    ordersLoadingMore.value = false
}
