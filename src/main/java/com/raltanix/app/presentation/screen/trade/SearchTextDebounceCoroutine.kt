/*
 * Runs one search refresh. Empty text reloads the orders at once with no filter, while other text
 * waits 400 ms first, so a run that is cancelled during the wait never searches.
 */
package com.raltanix.app.presentation.screen.trade

import kotlinx.coroutines.delay

class SearchTextDebounceCoroutine(
    private val text: String,
    private val viewModel: TradeMainViewModel
) {
    suspend operator fun invoke() {
            if (text.isEmpty()) {
                viewModel.loadOrders(refresh = true, currentSearch = "")
            } else {
                // Wait for typing to settle before searching
                delay(400)
                viewModel.loadOrders(refresh = true, currentSearch = text)
            }
        }
}
