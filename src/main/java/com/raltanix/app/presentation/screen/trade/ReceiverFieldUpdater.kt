/*
 * Callback that stores each string it receives into the view model's remark value.
 */
package com.raltanix.app.presentation.screen.trade

class ReceiverFieldUpdater(
    private val viewModel: TradeViewModel2,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        viewModel.remark.value = value
    }
}
