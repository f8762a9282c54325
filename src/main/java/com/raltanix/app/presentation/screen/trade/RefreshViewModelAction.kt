/*
 * Click handler that calls loadMySpecimens on the given CreateTradeViewModel.
 */
package com.raltanix.app.presentation.screen.trade

class RefreshViewModelAction(private val viewModel: CreateTradeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loadMySpecimens()
    }
}
