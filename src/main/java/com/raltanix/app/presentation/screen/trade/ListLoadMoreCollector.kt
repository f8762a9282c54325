/*
 * Receives pairs of last visible index and total item count and, when the list nears its end, asks
 * the view model for the next page of after-sales entries.
 */
package com.raltanix.app.presentation.screen.trade

import kotlinx.coroutines.flow.FlowCollector

class ListLoadMoreCollector(val viewModel: TradeViewModel) : FlowCollector<Pair<Int, Int>> {

    override suspend fun emit(value: Pair<Int, Int>) {
        // With 20 items the condition first holds at index 17, since 17 >= 20 - 3; an empty list
        // never triggers.
        val (lastVisibleIndex, totalCount) = value
        // Load the next page once the last visible item is within 3 of the end.
        if (!viewModel.afterSalesLoadingMore.value && viewModel.afterSalesCanLoadMore.value && totalCount > 0 &&
            lastVisibleIndex >= totalCount - 3 && !viewModel.isAfterSalesLoading &&
            !viewModel.afterSalesLoadingMore.value && viewModel.afterSalesCanLoadMore.value
        ) {
            viewModel.loadAfterSales(viewModel.afterSalesNextPage.intValue + 1, false)
        }
    }
}
