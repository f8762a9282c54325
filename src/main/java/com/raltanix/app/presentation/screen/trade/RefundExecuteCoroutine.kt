/*
 * Executes the refund reversal for the current seller transaction and reports the outcome in a
 * snackbar. On success it reloads the order through refreshOrderState. That call receives all the
 * order-related states, the generation counter and the ids this class holds.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.material3.SnackbarHostState
import com.raltanix.app.data.repository.TradeRepository
import app.model.TransactionItem
import app.model.TradeItem
import app.model.RefundAction
import app.text.TextProvider
import kotlinx.coroutines.CoroutineScope

// 销售方执行退款资金冲销，成功后自动刷新订单详情
class RefundExecuteCoroutine(
    private val tradeRepository: TradeRepository,
    private val snackbarHostState: SnackbarHostState,
    private val sellerTransaction: MutableState<TransactionItem?>,
    private val s: TextProvider,
    private val scope: CoroutineScope,
    private val orderLoadGeneration: MutableIntState,
    private val isLoading: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val buyerTransaction: MutableState<TransactionItem?>,
    private val sellerPendingShip: MutableState<Boolean>,
    private val sellerTxnId: MutableIntState,
    private val tradeId: Int,
    private val transactionId: Int,
    private val trade: MutableState<TradeItem?>
) {
    suspend operator fun invoke() {
        // sellerTransaction must be set before this runs; a null value throws NullPointerException
        // here, before any request is made.
        val result = tradeRepository.refundTransaction(
            sellerTransaction.value!!.id,
            "",
            RefundAction.EXECUTE
        )
        val error = result.exceptionOrNull()
        // A failure shows the exception's own message, or the localized refundExecuteFailed text
        // when that message is null. A success shows a fixed confirmation string.
        val msg = if (error != null)
            error.message ?: s.refundExecuteFailed()
        else
            "退款资金冲销已执行"
        // showSnackbar suspends until the snackbar is dismissed, so the order refresh below starts
        // only after the message goes away.
        snackbarHostState.showSnackbar(msg)
        if (result.isSuccess) {
            // 操作完成后自动刷新订单详情
            refreshOrderState(scope, orderLoadGeneration, isLoading, errorMessage, sellerTransaction, buyerTransaction, sellerPendingShip, sellerTxnId, tradeId, transactionId, s, trade)
        }
    }
}
