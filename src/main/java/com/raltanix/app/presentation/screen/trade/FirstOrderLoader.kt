package com.raltanix.app.presentation.screen.trade

import com.raltanix.app.data.repository.TradeRepository
import model.TransactionInfo

// Calls the repository with the id of the group's first order
class FirstOrderLoader(
    private val tradeRepository: TradeRepository,
    private val firstOrder: TransactionInfo
) {
    /**
     * Only the first order's id is sent; the repository's Result comes back unchanged, failures
     * included.
     */
    suspend operator fun invoke(): Result<Any?> {
        return tradeRepository.confirmTransaction(firstOrder.getIdNumber())
    }
}
