/*
 * Text-change callback that writes each new string into the view model's quantity state.
 */
package com.raltanix.app.presentation.screen.trade

private class SearchQueryUpdater2(private val viewModel: CreateTradeViewModel) : (String) -> Unit {

    override fun invoke(it: String): Unit {
        viewModel.quantity.value = it
    }

}
