/*
 * Invoking it from a coroutine cancels the bound transaction by its id through the repository.
 */
package com.raltanix.app.presentation.screen.trade

import com.raltanix.app.data.repository.TradeRepository
import app.model.TransactionItem as TransactionInfo

class LoadFirstOrderCoroutine(
    private val tradeRepository: TradeRepository,
    private val firstOrder: TransactionInfo
) {
    suspend operator fun invoke(): kotlin.Result<Unit> {
        // The repository's Result is returned unchanged to the caller.
        return tradeRepository.cancelTransaction(firstOrder.id)
    }
}
