/*
 * Deletes the given transaction by its id through the repository and returns the repository's
 * Result to the caller unchanged.
 */
package com.raltanix.app.presentation.screen.trade

import app.model.TransactionItem as TransactionInfo
import com.raltanix.app.data.repository.TradeRepository

suspend fun fetchFirstOrderCoroutine(
    tradeRepository: TradeRepository,
    firstOrder: TransactionInfo
): Result<Any> {
    val result = tradeRepository.deleteTransaction(firstOrder.id)
    return result
}
