/*
 * Passes the order's id to the trade repository's confirmTransaction and returns its Result
 * unchanged.
 */
package com.raltanix.app.presentation.screen.trade

import app.model.TransactionItem
import com.raltanix.app.data.repository.TradeRepository

private suspend fun CancelOrderCoroutine(tradeRepository: TradeRepository, order: TransactionItem): Result<*> {
    return tradeRepository.confirmTransaction(order.id)
}
