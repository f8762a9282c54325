/*
 * Suspending call that cancels the given transaction through the trade repository by its id,
 * returning the repository's Result as is.
 */
package com.raltanix.app.presentation.screen.trade

import com.raltanix.app.data.repository.TradeRepository
import app.model.TransactionItem as TransactionInfo

class TradeRequestCoroutine(private val tradeRepository: TradeRepository, private val order: TransactionInfo) {

    suspend operator fun invoke(): Result<Any?> {
        return tradeRepository.cancelTransaction(order.id)
    }
}
