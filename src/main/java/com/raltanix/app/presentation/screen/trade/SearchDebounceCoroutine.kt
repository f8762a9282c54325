/*
 * Reloads orders with refresh for the search text, at once when the text is empty and otherwise
 * after a cancellable 400 ms delay.
 */
package com.raltanix.app.presentation.screen.trade

import kotlinx.coroutines.delay

internal suspend fun searchDebounceCoroutine(text: String, viewModel: TradeMainViewModel) {
    if (text.isEmpty()) {
        viewModel.loadOrders(refresh = true, currentSearch = "")
    } else {
        delay(400)
        viewModel.loadOrders(refresh = true, currentSearch = text)
    }
}
