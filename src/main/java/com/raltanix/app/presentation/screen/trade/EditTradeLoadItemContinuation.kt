/*
 * Loads one trade item for editing and copies its price, quantity, description, type, subtype and
 * province into view-model state, with a default for each missing value. HTTP errors, a missing
 * item and thrown exceptions each end in showError, using the localized strings when present and
 * built-in Chinese text otherwise.
 */
package com.raltanix.app.presentation.screen.trade

import java.math.BigDecimal
import java.math.RoundingMode

class EditTradeLoadItemContinuation(private val viewModel: EditTradeViewModel) {
    /** 编辑商品时加载商品详情。 */
    suspend fun invokeSuspend() {
        // hasMore stays true only while the request runs; the finally block clears it after
        // success, error or exception.
        viewModel.hasMore.value = true
        try {
            val response = viewModel.apiService.getTradeItem(viewModel.tabType)
            if (response.isSuccessful) {
                val item = response.body()?.data
                if (item != null) {
                    viewModel.selectedItem.value = item
                    val price =
                        item.priceAmountValue?.trim().takeIf { !it.isNullOrEmpty() }
                            ?: BigDecimal.valueOf(item.priceAsDouble).setScale(2, RoundingMode.HALF_UP).toPlainString()
                    viewModel.searchQuery.value = price
                    viewModel.pageText.value = (item.quantity ?: 1).toString()
                    viewModel.keyword.value = item.description ?: ""
                    viewModel.specimenType.value = item.productTypeValue ?: "标本"
                    viewModel.freshnessType.value = item.productSubtype ?: "鲜品"
                    viewModel.remark.value = item.province ?: ""
                } else {
                    // Reached when the body or its data is null.
                    viewModel.showError(viewModel.strings?.itemNotFound ?: "商品不存在")
                }
            } else {
                viewModel.showError(
                    viewModel.strings
                        ?.loadFailedFormat
                        ?.let {
                            // The HTTP status, such as 404, fills the format.
                            String.format(it, response.code())
                        }
                        ?: "加载失败（${response.code()}）",
                )
            }
        } catch (e: Exception) {
            viewModel.showError(viewModel.strings?.let { it.networkError + ": ${e.message}" } ?: "网络错误: ${e.message}")
        } finally {
            viewModel.hasMore.value = false
        }
    }
}
