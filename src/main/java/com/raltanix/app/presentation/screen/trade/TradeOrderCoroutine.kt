package com.raltanix.app.presentation.screen.trade

import com.raltanix.app.data.model.TransactionInfo
import com.raltanix.app.data.repository.TradeRepository

/**
 * 确认交易的 API 调用（suspend）
 */
suspend fun TradeOrderCoroutine(
    tradeRepository: TradeRepository,
    order: TransactionInfo
) = tradeRepository.confirmTransaction(order.idNumber)
