/*
 * Validates a sell-order form held by CreateTradeViewModel and, if every check passes, starts the
 * submission in the view model's coroutine scope. Checks run in a fixed order: selected specimen,
 * then price, then quantity, then login. The first failure sets a single error key and stops. The
 * loading flag both blocks repeat invocations and is set before the coroutine launches.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.lifecycle.viewModelScope
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.data.repository.AmountFormatter
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.launch

class SubmitSellOrderAction(
    private val viewModel: CreateTradeViewModel,
    private val onSuccess: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // While a submission is loading, the whole call does nothing, so repeated taps cannot
        // start duplicate submissions.
        if (!viewModel.isLoading.value) {
            if (viewModel.selectedSpecimen.value == null) {
                viewModel.setErrorMessage("selectSpecimenToSell")
            } else {
                val formatted = AmountFormatter.formatAmount(viewModel.price.value)
                if (formatted == null) {
                    viewModel.setErrorMessage("enterValidPrice")
                } else {
                    // Quantity text is trimmed and then parsed, so " 12 " gives 12, while "abc" or
                    // "0" fall through to quantityPositive.
                    val quantity = viewModel.quantity.value.trim().toString().toIntOrNull()
                    if (quantity != null && quantity > 0) {
                        // The upper bound is inclusive: 9999 passes and 10000 is rejected.
                        if (quantity > 9999) {
                            viewModel.setErrorMessage("quantityTooHigh")
                        } else if (!AuthManager.isAuthenticated()) {
                            viewModel.setErrorMessage("loginRequired")
                        } else {
                            // Loading is set before the launch so that a second tap during
                            // submission is ignored by the guard at the top.
                            viewModel.setLoading(true)
                            viewModel.viewModelScope.launch(
                                block = { viewModel.submitTrade(formatted, quantity, onSuccess) }
                            )
                        }
                    } else {
                        viewModel.setErrorMessage("quantityPositive")
                    }
                }
            }
        }
    }
}
