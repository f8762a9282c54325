/*
 * Asks the trade repository to confirm a transaction by its id and returns that Result unchanged,
 * failures included.
 */
package com.raltanix.app.presentation.screen.trade

import app.model.TransactionItem as TransactionInfo
import com.raltanix.app.data.repository.TradeRepository

internal suspend fun fetchFirstOrderSuspend(tradeRepository: TradeRepository, firstOrder: TransactionInfo): Result<*> {
    val result = tradeRepository.confirmTransaction(firstOrder.id)
    return result
}
