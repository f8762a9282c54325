/*
 * Hands the order's id to the repository's deleteTransaction and passes that suspend call's result
 * straight back.
 */
package com.raltanix.app.presentation.screen.trade

import com.raltanix.app.data.repository.TradeRepository
import app.model.TransactionItem

class FetchOrderTradeContinuation(
    private val tradeRepository: TradeRepository,
    private val order: TransactionItem,
) {

    /** 以订单 id 调用仓库，并返回其结果。 */
    suspend fun invokeSuspend() = tradeRepository.deleteTransaction(order.id)
}
