/*
 * Search field callback that writes each new text straight into the view model's searchKeyword
 * state.
 */
package com.raltanix.app.presentation.screen.trade

internal class UpdateInputTextHandler(
    private val viewModel: TradeViewModel2,
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        viewModel.searchKeyword.value = text
    }
}
