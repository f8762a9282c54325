/*
 * Counts orders from the first sell page that are pending shipment and belong to the current user,
 * storing the count in pendingShipCount. On failure the old count is kept and the error is only
 * logged.
 */
package com.raltanix.app.presentation.screen.trade

import com.raltanix.app.data.remote.AuthManager
import logging.Logger

// ─── 待发货订单数量 ─────────────────────────────────────────
internal suspend fun TradeMainViewModel.loadPendingShipCount() {
    tradeRepository.getMyTransactionsPage("sell", 1)
        .onSuccess { page ->
            pendingShipCount.intValue = page.items.count { item ->
                val isPending = item.status == "pending_ship" || item.status == "pending"
                // 订单无卖家 id 时，按商品卖家判断是否为自己的订单
                val isMySell  = item.sellerId == AuthManager.getUser()?.id ||
                    (item.sellerId == null && item.tradeItem?.seller?.id == AuthManager.getUser()?.id)
                isPending && isMySell
            }
        }
        .onFailure { e -> Logger.error(e, "load pending ship count failed") }
}
