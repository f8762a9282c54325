/*
 * Writes every received string into the view model's itemCode state.
 */
package com.raltanix.app.presentation.screen.trade

class SetReceiverCityLambda(val viewModel: TradeViewModel2) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.itemCode.value = value
    }
}
