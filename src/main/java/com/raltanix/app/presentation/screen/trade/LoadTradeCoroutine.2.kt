package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState
import com.raltanix.app.data.remote.ApiClient
import model.TradeItem

internal suspend fun LoadTradeCoroutine(
    tradeId: Int,
    trade: MutableState<TradeItem?>,
    isLoadingTrade: MutableState<Boolean>,
) {
    try {
        val response = ApiClient.apiService.getTradeItem(tradeId)
        if (response.isSuccessful) {
            // A missing body or item sets trade to null.
            trade.value = response.body()?.dataItem
        }
    } catch (e: Exception) {
        // 加载失败时忽略，仅结束加载状态
    }
    // Reached on success, failure and exception alike.
    isLoadingTrade.value = false
}
