/*
 * Text-change callback that writes each new value into the view model's searchKeyword.
 */
package com.raltanix.app.presentation.screen.trade

class SearchQueryUpdater3(private val viewModel: CreateTradeViewModel) : (String) -> Unit {

    override fun invoke(it: String) {
        viewModel.searchKeyword.value = it
    }
}
