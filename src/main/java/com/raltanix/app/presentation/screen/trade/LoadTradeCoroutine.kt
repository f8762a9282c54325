/*
 * Approves the seller's refund, reports the outcome in a snackbar and reloads order state on
 * success. The top-level function separately loads one trade item.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.repository.TradeRepository
import kotlinx.coroutines.CoroutineScope
import app.model.RefundAction
import app.model.TradeItem
import app.model.TransactionItem
import app.text.TextProvider
import com.raltanix.app.data.remote.ApiClient

class LoadTradeCoroutine(
  private val tradeRepository: TradeRepository,
  private val snackbarHostState: SnackbarHostState,
  private val sellerTransaction: MutableState<TransactionItem?>,
  private val textProvider: TextProvider,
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
  suspend fun invoke() {
    // A seller transaction must already be set, because a null value throws before any request is
    // made.
    val txn = sellerTransaction.value!!
    val result = tradeRepository.refundTransaction(txn.id, "", RefundAction.APPROVE)
    val error = result.exceptionOrNull()
    // On failure the exception's message is shown, or the generic error text when that message is
    // null.
    val message = if (error == null) "退款申请已批准，等待管理员执行资金冲销" else error.message ?: textProvider.genericErrorMessage
    snackbarHostState.showSnackbar(message)
    // Order state is refreshed only after a successful approval, so a failed call leaves the shown
    // state as it was.
    if (result.isSuccess) refreshOrderState(scope, orderLoadGeneration, isLoading, errorMessage, sellerTransaction, buyerTransaction, sellerPendingShip, sellerTxnId, tradeId, transactionId, textProvider, trade)
  }
}

internal suspend fun LoadTradeCoroutine(
    tradeId: Int,
    trade: MutableState<TradeItem?>,
    isLoadingTrade: MutableState<Boolean>,
) {
    try {
        val response = ApiClient.apiService.getTradeItem(tradeId)
        // An unsuccessful response leaves trade unchanged, while a successful one with no body or
        // data sets it to null.
        if (response.isSuccessful) {
            trade.value = response.body()?.data
        }
    } catch (e: Exception) {
        // 加载失败时忽略，仅结束加载状态
    }
    // Reached after a success, an unsuccessful response or any caught exception, so the loading
    // indicator is ended in each of these cases.
    isLoadingTrade.value = false
}
