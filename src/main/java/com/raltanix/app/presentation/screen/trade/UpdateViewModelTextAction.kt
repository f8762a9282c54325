/*
 * A text-change callback that writes each new value straight into the view model's price state,
 * without checking it.
 */
package com.raltanix.app.presentation.screen.trade

class UpdateViewModelTextAction(
    private val viewModel: CreateTradeViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.price.value = value
    }
}
