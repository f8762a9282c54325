package com.raltanix.app.presentation.screen.trade

import kotlinx.coroutines.delay

internal suspend fun searchDebounceCoroutine(text: String, viewModel: TradeMainViewModel) {
    // An empty query reloads at once. Otherwise the load waits 400 ms and never happens if
    // cancelled during the delay.
    if (text.isEmpty()) {
        viewModel.loadOrders(reset = true, query = "")
    } else {
        delay(400)
        viewModel.loadOrders(reset = true, query = text)
    }
}
