/*
 * Sends a buyer refund request for the current buyer transaction and reports the outcome in a
 * snackbar. The request carries a key built from the transaction id and the hash of the reason;
 * this code does not clear that key on failure and clears it only after success. On success the
 * dialog is closed, the reason is reset and order state is reloaded through refreshOrderState.
 * isRefunding is reset whatever the outcome.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.model.RefundAction
import app.model.RefundRequest
import app.model.TradeItem
import app.model.TransactionItem
import app.text.TextProvider
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.repository.TradeMutationKeys
import kotlinx.coroutines.CoroutineScope

suspend fun refundRequestCoroutine(
    snackbarHostState: SnackbarHostState,
    text: TextProvider,
    refundReason: MutableState<String>,
    buyerTransaction: MutableState<TransactionItem?>,
    showRefundDialog: MutableState<Boolean>,
    scope: CoroutineScope,
    orderLoadGeneration: MutableIntState,
    isLoading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    sellerTransaction: MutableState<TransactionItem?>,
    sellerPendingShip: MutableState<Boolean>,
    sellerTxnId: MutableIntState,
    tradeId: Int,
    transactionId: Int,
    trade: MutableState<TradeItem?>,
    isRefunding: MutableState<Boolean>
) {
    try {
        val req = RefundRequest(
            refundAction = RefundAction.REQUEST,
            reason = refundReason.value
        )

        // Requires a buyer transaction: a null value throws here and ends in the catch block's
        // snackbar.
        val txnId = buyerTransaction.value!!.id
        // Idempotency key tied to the transaction and the refund reason
        val rawKey = "refund-transaction:$txnId:request:${refundReason.value.hashCode()}"

        val _apiService = ApiClient.apiService
        val _id = buyerTransaction.value!!.id
        val _apiKey = TradeMutationKeys.getOrCreateKey(rawKey)

        val resp = _apiService.refundTransaction(_id, _apiKey, req)

        val body = resp.body()

        // A non-2xx response, a missing body or a body reporting failure all count as failure, and
        // the server's message is preferred over the generic text.
        if (!resp.isSuccessful || body == null || !body.isSuccess) {
            snackbarHostState.showSnackbar(
                body?.message ?: text.text334
            )

            return
        }

        TradeMutationKeys.clearKey(rawKey)
        showRefundDialog.value = false
        refundReason.value = ""
        snackbarHostState.showSnackbar(text.text374)
        refreshOrderState(
            scope = scope,
            orderLoadGeneration = orderLoadGeneration,
            isLoading = isLoading,
            errorMessage = errorMessage,
            sellerTransaction = sellerTransaction,
            buyerTransaction = buyerTransaction,
            sellerPendingShip = sellerPendingShip,
            sellerTxnId = sellerTxnId,
            tradeId = tradeId,
            transactionId = transactionId,
            textProvider = text,
            trade = trade
        )
    } catch (e: Exception) {
        // Exceptions, including network errors, show the generic text followed by the exception
        // message.
        snackbarHostState.showSnackbar("${text.text124}：${e.message}")
    } finally {
        isRefunding.value = false
    }
}
