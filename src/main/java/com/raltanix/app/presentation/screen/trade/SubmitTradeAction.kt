/*
 * Checks the wanted-request form held in the view model and, if every check passes, starts the
 * submit coroutine in the view model's scope. The checks run in order and stop at the first
 * failure, which is reported through setErrorMessage.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.lifecycle.viewModelScope
import app.text.TextProvider
import kotlinx.coroutines.launch
import com.raltanix.app.data.repository.AmountFormatter

class SubmitTradeAction(
    private val s: TextProvider,
    private val viewModel: WantedViewModel,
    private val onSuccess: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val titleRequiredMsg = s.str78
        val speciesDescRequiredMsg = s.str505
        val submitFailedMsg = s.str245
        val networkErrorFormat = s.str137

        // While a submit is already in progress, further calls do nothing.
        if (viewModel.isRefreshing.value) return
        if (viewModel.searchKeyword.value.isBlank()) {
            viewModel.setErrorMessage(titleRequiredMsg)
            return
        }

        if (viewModel.orderNo.value.isBlank()) {
            viewModel.setErrorMessage(speciesDescRequiredMsg)
            return
        }

        // The quantity must parse as a positive Int after trimming. For example, " 3 " gives 3,
        // while "0", "-1" and "abc" are rejected.
        val quantity = viewModel.pageInput.value.trim().toIntOrNull()
        if (quantity == null || quantity <= 0) {
            viewModel.setErrorMessage("求购数量必须是大于 0 的整数")
            return
        }

        val budgetText = viewModel.phoneNumber.value.trim()
        // The budget is optional. Blank text leaves it null, but non-blank text that formatScaled
        // turns into null is rejected.
        val budget = budgetText.takeIf { it.isNotBlank() }?.let { AmountFormatter.formatScaled(2, it) }
        if (budgetText.isNotBlank() && budget == null) {
            viewModel.setErrorMessage("预算必须是正数，最多两位小数")
            return
        }

        // Refreshing is switched on before the launch, so the guard above blocks repeated submits
        // until the coroutine resets it.
        viewModel.setIsRefreshing(true)
        viewModel.isDialogVisible.value = false
        viewModel.viewModelScope.launch {
            SubmitWantedCoroutine(
                viewModel = viewModel,
                quantityValue = quantity,
                normalizedBudget = budget,
                onSuccess = onSuccess,
                submitFailedMsg = submitFailedMsg,
                networkErrorFormat = networkErrorFormat
            )()
        }
    }
}
