/*
 * Fetches the detail of one transaction from the repository, keyed by the id of the given order.
 */
package com.raltanix.app.presentation.screen.trade

import app.model.TransactionItem
import com.raltanix.app.data.repository.TradeRepository

class FetchOrderCoroutine2(
    private val tradeRepository: TradeRepository,
    private val order: TransactionItem
) {
    suspend operator fun invoke() = tradeRepository.getTransactionDetail(order.id)
}
