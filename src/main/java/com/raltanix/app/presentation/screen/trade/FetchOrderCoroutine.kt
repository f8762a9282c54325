package com.raltanix.app.presentation.screen.trade

import com.raltanix.app.data.repository.TradeRepository
import app.model.TransactionItem as TradeOrder

// Runs the repository call for the given order and hands back its result.
class FetchOrderCoroutine(
    private val tradeRepository: TradeRepository,
    private val order: TradeOrder
) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> {
        // Only the order id goes to the repository, and its Result is returned unchanged.
        return tradeRepository.deleteTransaction(order.id)
    }
}
