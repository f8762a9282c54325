package com.raltanix.app.presentation.screen.trade

import app.model.TransactionItem as TransactionInfo
import com.raltanix.app.data.repository.TradeRepository

/**
 * 确认交易的 API 调用（suspend）
 */
suspend fun TradeOrderCoroutine(
    tradeRepository: TradeRepository,
    order: TransactionInfo
) = tradeRepository.confirmTransaction(order.id)
