package com.raltanix.app.presentation.screen.trade

import logging.Logger

internal suspend fun TradeMainViewModel.loadSaleTrades(
    page: Int,
    currentSearch: String,
    reset: Boolean,
    requestId: Int
) {
    val search = currentSearch.ifBlank { null }
    // Only a fresh load with no search term asks the repository for the latest items only.
    val onlyLatest = reset && currentSearch.isBlank()

    val result = tradeRepository.getTradeItems(
        page = page,
        size = 20,
        search = search,
        status = null,
        onlyLatest = onlyLatest
    )

    // A newer request has started; drop this stale result.
    if (requestId != ordersRequestId) return

    result
        .onSuccess { paged ->
            val pageItems = paged.items
            if (reset) {
                orders = pageItems.distinctBy { it.idValue }
                ordersNextPage = 1
            } else {
                val existingIds = orders.map { it.idValue }.toHashSet()
                // HashSet.add returns false for an id already seen, so this drops items already
                // loaded and repeats within the page.
                val uniquePageItems = pageItems.filter { existingIds.add(it.idValue) }
                orders = uniquePageItems + orders
                ordersNextPage = page
            }
            ordersTotalCount = paged.pagination?.totalCount ?: orders.size
            // A full page of 20 means more may follow; keep this in step with size above.
            ordersCanLoadMore = pageItems.size >= 20
            ordersError = null
        }
        .onFailure { error ->
            Logger.error(error, "loadSaleTrades failed")
            // A failed first page clears the list and shows the error; a failed later page keeps
            // the loaded items and stops paging.
            if (reset) {
                orders = emptyList()
                ordersError = error.message?.takeIf { it.isNotBlank() } ?: ""
            } else {
                ordersCanLoadMore = false
            }
        }

    ordersLoading = false
    ordersLoadingMore = false
}
