/*
 * Validates price and quantity from the view model and, when both are valid, sets the dialog state
 * and launches submitTradeCoroutine in the view model's scope. Each failure sets an error message
 * from strings, or a fixed fallback when that string is null.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.lifecycle.viewModelScope
import com.raltanix.app.data.repository.AmountFormatter
import kotlinx.coroutines.launch

internal class PurchaseSubmitAction(
    private val viewModel: MyItemsViewModel,
    private val onSuccess: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (viewModel.showDialog.value) return  // 防止重复触发
        val item = viewModel.selectedItem.value ?: return
        
        val amount = viewModel.searchQuery.value
        val priceText = AmountFormatter.formatAmount(amount)
        if (priceText == null) {
            viewModel.setErrorMessage(viewModel.strings.text343() ?: "请输入有效的价格")
            return
        }

        val disposalText = viewModel.pageText.value
        // Blank or non-integer input becomes 0 and fails the next check, e.g. " 12 " gives 12 and
        // "1.5" gives 0, so only 1 to 9999 is accepted.
        val disposalNumber = disposalText.trim().toIntOrNull() ?: 0
        if (disposalNumber <= 0) {
            viewModel.setErrorMessage(viewModel.strings.text74() ?: "数量必须大于0")
            return
        }
        if (disposalNumber > 9999) {
            viewModel.setErrorMessage(viewModel.strings.text87() ?: "数量过大，请确认是否正确")
            return
        }

        // showDialog is also the re-entry guard checked at the top, so it is set before launching.
        viewModel.setShowDialog(true)
        viewModel.viewModelScope.launch { submitTradeCoroutine(viewModel, item, priceText, disposalNumber, onSuccess) }
    }
}
