/*
 * Input handler that writes each typed value into the view model's pageInput state.
 */
package com.raltanix.app.presentation.screen.trade

internal class SearchQueryUpdater4(private val viewModel: TradeViewModel2) : Function1<String, Unit> {
    override fun invoke(value: String) {
        viewModel.pageInput.value = value
    }
}
