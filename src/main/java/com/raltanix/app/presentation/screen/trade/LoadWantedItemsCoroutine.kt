/*
 * Loads one page of wanted items into the view model's after-sales list. On reset it replaces the
 * list, otherwise it appends only unseen items, and it ignores responses from superseded requests.
 */
package com.raltanix.app.presentation.screen.trade

import logging.Logger

class LoadWantedItemsCoroutine(
  private val viewModel: TradeMainViewModel,
  private val page: Int,
  private val currentSearch: String,
  private val requestId: Int,
  private val reset: Boolean
) {
  suspend fun invoke() {
      val pageSize = 20
      val result = viewModel.tradeRepository.getWantedItems(page, pageSize, currentSearch.ifBlank { null })

      // 检查请求是否过期
      if (requestId != viewModel.afterSalesRequestId) return

      result.onSuccess { paginated ->
        if (reset) {
          viewModel.afterSales.value = paginated.items.distinctBy { it.idValue }
          viewModel.afterSalesNextPage.intValue = 1
        } else {
          // 加载更多：去重后追加
          val existingIds = viewModel.afterSales.value.map { it.idValue }.toMutableSet()
          // add returns false for an id already in the set, so this drops items already listed as
          // well as repeats within the page.
          val newOnes = paginated.items.filter { existingIds.add(it.idValue) }
          viewModel.afterSales.value = viewModel.afterSales.value + newOnes
          viewModel.afterSalesNextPage.intValue = page
        }
        // This counts the raw page before deduplication. A page of 20 items keeps loading more
        // enabled, while 19 stops it.
        viewModel.afterSalesCanLoadMore.value = paginated.items.size >= pageSize
        viewModel.afterSalesError.value = null
      }.onFailure { error ->
        Logger.error(error, "loadWantedItems failed")
        if (reset) {
          viewModel.afterSales.value = emptyList()
          viewModel.afterSalesError.value = error.message?.takeIf { it.isNotBlank() } ?: ""
        } else {
          // 加载更多失败：保留已有数据，标记无法继续加载
          viewModel.afterSalesCanLoadMore.value = false
        }
      }

      viewModel.afterSalesLoading.value = false
      viewModel.afterSalesLoadingMore.value = false
    }
}
