/*
 * Suspending submit step that builds a TradeItemRequest from the form state in EditTradeViewModel
 * and the item's specimen id, then sends it through viewModel.apiService.updateTradeItem with
 * viewModel.tabType. Success sets statusMessage and then calls onSuccess, while any other response
 * or an exception goes to setErrorMessage. The error is cleared before the attempt and the dialog
 * is hidden afterwards on every path, so each call leaves one final state.
 */
package com.raltanix.app.presentation.screen.trade

import com.raltanix.app.data.remote.AuthManager
import app.model.TradeItem
import app.model.TradeItemRequest
import app.image.AuthExpiryNotifier

// 提交修改后的交易信息
suspend fun submitTradeCoroutine(
    viewModel: EditTradeViewModel,
    item: TradeItem,
    normalizedPrice: String,
    normalizedQuantity: Int?,
    onSuccess: () -> Unit
) {
    viewModel.setErrorMessage(null)
    try {
        // Build the full TradeItemRequest payload
        val specimenId = item.specimen?.id ?: 0
        val keyword = viewModel.keyword.value
        val remark = viewModel.remark.value
        // A missing specimen sends id 0; the form's texts are sent as they are.
        // normalizedQuantity!! throws on null, and the catch below reports that as a network error.
        val request = TradeItemRequest(
            specimenId = specimenId,
            price = normalizedPrice,
            quantity = normalizedQuantity!!,
            productType = viewModel.specimenType.value,
            productSubtype = viewModel.freshnessType.value,
            province = remark,
            description = keyword,
        )
        val response = viewModel.apiService.updateTradeItem(
            viewModel.tabType,
            request
        )
        val isSuccessful = response.isSuccessful
        val body = response.body()
        // All three conditions must hold, so a 200 response whose body has success false, or a
        // successful response with no body, lands in the failure branch.
        if (isSuccessful && body != null && body.success) {
            viewModel.statusMessage.value =
                viewModel.strings?.updateSuccess()
                    ?: "修改成功！"
            onSuccess()
        } else {
            // Detect 401: token expired, clear and notify
            if (response.code() == 401) {
                AuthManager.clearAuth()
                AuthExpiryNotifier.notifyExpired()
            }
            // A 401 still reaches this message after the auth reset, and a blank server message
            // falls back the same way a missing one does.
            viewModel.setErrorMessage(
                body?.message?.takeIf { it.isNotBlank() }
                    ?: viewModel.strings?.updateFailed()
                    ?: "修改失败"
            )
        }
    } catch (e: Exception) {
        // A null exception message is joined in as the text null, giving for example "网络错误: null".
        viewModel.setErrorMessage(
            viewModel.strings?.let { it.networkError() + ": " + e.message }
                ?: ("网络错误: " + e.message)
        )
    } finally {
        viewModel.setShowDialog(false)
    }
}
