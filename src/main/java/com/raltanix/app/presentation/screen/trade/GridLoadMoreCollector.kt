package com.raltanix.app.presentation.screen.trade

import kotlinx.coroutines.flow.FlowCollector

class GridLoadMoreCollector(val viewModel: TradeViewModel) : FlowCollector<Pair<Int, Int>> {

    override suspend fun emit(value: Pair<Int, Int>) {
        // With 20 items, a last visible index of 16 or more loads the next page; zero items never
        // load.
        val (lastVisibleIndex, totalCount) = value
        // Load the next page once the last visible item is within 4 of the end.
        if (!viewModel.ordersLoadingMore.value && viewModel.ordersCanLoadMore.value && totalCount > 0 &&
            lastVisibleIndex >= totalCount - 4 && !viewModel.isOrdersLoading &&
            !viewModel.ordersLoadingMore.value && viewModel.ordersCanLoadMore.value
        ) {
            viewModel.loadOrders(viewModel.ordersNextPage.intValue + 1, false)
        }
    }
}
