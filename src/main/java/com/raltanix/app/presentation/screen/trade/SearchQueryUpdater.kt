/*
 * Writes each new search text straight into the view model's customerName.
 */
package com.raltanix.app.presentation.screen.trade

internal class SearchQueryUpdater(
    private val viewModel: TradeViewModel2,
) : (String) -> kotlin.Unit {
    override fun invoke(it: String) {
        viewModel.customerName.value = it
    }
}
