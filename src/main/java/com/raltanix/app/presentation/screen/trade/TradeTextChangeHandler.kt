/*
 * Remark field callback that writes each edit into the view model's remark state unchanged.
 */
package com.raltanix.app.presentation.screen.trade

internal class TradeTextChangeHandler(private val viewModel: TradeViewModel2) :
    Function1<String, Unit> {
    override fun invoke(string: String) {
        viewModel.remark.value = string
    }
}
