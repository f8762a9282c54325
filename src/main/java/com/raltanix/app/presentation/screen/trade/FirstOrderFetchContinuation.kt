/*
 * Cancels the given order's transaction by its id and returns the repository's Result unchanged.
 */
package com.raltanix.app.presentation.screen.trade

import app.model.TransactionItem
import com.raltanix.app.data.repository.TradeRepository

internal suspend fun fetchFirstOrder(
    tradeRepository: TradeRepository,
    firstOrder: TransactionItem
): Result<Unit> {
    return tradeRepository.cancelTransaction(firstOrder.id)
}
