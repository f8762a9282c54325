package com.raltanix.app.presentation.screen.trade

import com.raltanix.app.data.repository.TradeRepository
import model.TransactionInfo

class LoadFirstOrderCoroutine(
    private val tradeRepository: TradeRepository,
    private val firstOrder: TransactionInfo
) {
    /**
     * Cancels the transaction with firstOrder's id and returns the repository's result unchanged.
     */
    suspend operator fun invoke(): kotlin.Result<Boolean> {
        return tradeRepository.cancelTransaction(firstOrder.id)
    }
}
