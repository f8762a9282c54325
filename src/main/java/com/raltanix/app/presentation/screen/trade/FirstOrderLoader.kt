package com.raltanix.app.presentation.screen.trade

import com.raltanix.app.data.repository.TradeRepository
import app.model.TransactionItem as TransactionInfo

// Calls the repository with the id of the group's first order
class FirstOrderLoader(
    private val tradeRepository: TradeRepository,
    private val firstOrder: TransactionInfo
) : suspend () -> Result<Any?> {
    /**
     * Only the first order's id is sent; the repository's Result comes back unchanged, failures
     * included.
     */
    override suspend fun invoke(): Result<Any?> {
        return tradeRepository.confirmTransaction(firstOrder.id)
    }
}
