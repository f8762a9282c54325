/*
 * Builds a wanted-item request from the view model's trimmed text fields and posts it through the
 * API service. On success it shows the dialog and calls onSuccess; otherwise it stores an error
 * message in the view model.
 */
package com.raltanix.app.presentation.screen.trade

import timber.log.Timber
import app.model.WantedItemRequest

class SubmitWantedCoroutine(
    private val viewModel: WantedViewModel,
    private val quantityValue: Int?,
    private val normalizedBudget: String?,
    private val onSuccess: () -> Unit,
    private val submitFailedMsg: String,
    private val networkErrorFormat: String
) {
    suspend operator fun invoke() {
        // Clears the previous error so a stale message is not shown while this attempt runs.
        viewModel.setErrorMessage(null)
        try
        {
            val request = WantedItemRequest(
                title = viewModel.searchKeyword.value.trim(),
                speciesDesc = viewModel.orderNo.value.trim(),
                quantity = quantityValue!!,
                budget = normalizedBudget,
                note = viewModel.remark.value.trim().ifBlank { null },
                region = viewModel.address.value.trim().ifBlank { null },
                contactName = viewModel.customerName.value.trim().ifBlank { null },
                contactPhone = viewModel.itemCode.value.trim().ifBlank { null }
            )
            val response = viewModel.apiService.createWantedItem(request)
            // Success needs both an HTTP 2xx status and a body whose isSuccess() is true. A null
            // body counts as failure.
            if (response.raw().isSuccessful && response.body()?.isSuccess() == true) {
                viewModel.isDialogVisible.value = true
                onSuccess()
            } else {
                Timber.w("发布求购失败: code=%d", response.raw().code)
                viewModel.setErrorMessage(response.body()?.message ?: submitFailedMsg)
            }
        } catch (e: Exception) {
            Timber.w(e, "发布求购异常")
            // With networkErrorFormat "Error: %s" and message "timeout", this yields "Error:
            // timeout".
            viewModel.setErrorMessage(String.format(networkErrorFormat, e.message ?: ""))
        } finally {
            // Runs after success, failure and exceptions alike, so the refreshing flag is always
            // reset.
            viewModel.setIsRefreshing(false)
        }
    }
}
