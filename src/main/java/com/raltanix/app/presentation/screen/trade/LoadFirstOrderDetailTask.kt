/*
 * Fetches the detail for the given order's id and returns the repository's Result unchanged, with
 * its value type erased.
 */
package com.raltanix.app.presentation.screen.trade

import com.raltanix.app.data.repository.TradeRepository
import app.model.TransactionItem as TransactionInfo

// 加载第一个订单的详情
suspend fun loadFirstOrderDetailTask(
    tradeRepository: TradeRepository,
    firstOrder: TransactionInfo
): Result<*> {
    return tradeRepository.getTransactionDetail(
        firstOrder.id
    )
}
