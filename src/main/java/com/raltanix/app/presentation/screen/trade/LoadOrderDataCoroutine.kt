/*
 * Loads a trade item and, when a transaction id is given, its order, and writes the results into
 * Compose state owned by the caller. Each run carries a generation number, and once
 * orderLoadGeneration has moved on, this run's results, errors and loading flag are dropped, so a
 * stale run does not overwrite newer data. Failures become exceptions with a user-facing message
 * and are caught once at the end for errorMessage, while cancellation is rethrown.
 */
package com.raltanix.app.presentation.screen.trade

import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import app.model.TradeItem
import app.model.TransactionItem as TransactionInfo
import app.text.TextProvider
import java.util.concurrent.CancellationException

class LoadOrderDataCoroutine(
    private val tradeId: Int,
    private val generation: Int,
    private val transactionId: Int,
    private val requestedOwnerId: Int?,
    private val s: TextProvider,
    private val orderLoadGeneration: androidx.compose.runtime.MutableIntState,
    private val trade: androidx.compose.runtime.MutableState<TradeItem?>,
    private val buyerTransaction: androidx.compose.runtime.MutableState<TransactionInfo?>,
    private val sellerTransaction: androidx.compose.runtime.MutableState<TransactionInfo?>,
    private val sellerPendingShip: androidx.compose.runtime.MutableState<Boolean>,
    private val sellerTxnId: androidx.compose.runtime.MutableIntState,
    private val errorMessage: androidx.compose.runtime.MutableState<String?>,
    private val isLoading: androidx.compose.runtime.MutableState<Boolean>
) {
    suspend operator fun invoke() {
            try {
                val api = ApiClient.getApiService()

                val response = api.getTradeItem(tradeId)

                // A newer load has started; drop this result
                if (generation != orderLoadGeneration.intValue) return

                val httpResponse = response.raw()
                val body = response.body()
                // A non-2xx status, a missing body and success=false all count as failure; for
                // example, status 500 gives the formatted code message, while 404 gives the
                // not-found text.
                if (!httpResponse.isSuccessful || body == null || !body.success) {
                    val error = when (httpResponse.code) {
                        404 -> s.tradeNotFound()
                        else -> String.format(s.tradeLoadFailedCode(), httpResponse.code)
                    }
                    throw IllegalStateException(error)
                }

                // body is known to be non-null here, and a successful response with no data is
                // still treated as not found.
                val tradeDetail = body?.data
                if (tradeDetail == null) {
                    throw IllegalArgumentException(s.tradeNotFound())
                }

                trade.value = tradeDetail

                // A zero or negative id skips the order fetch, so only the trade is loaded.
                if (transactionId > 0) {
                    // The order may only be loaded by the account it was opened for
                    if (requestedOwnerId == null || requestedOwnerId != AuthManager.getUser()?.id) {
                        throw IllegalStateException("账号已变更，请返回订单列表重试")
                    }

                    val txnResponse = ApiClient.getApiService().getTransaction(transactionId, requestedOwnerId)

                    // Checked again after the second network call, because a newer load may have
                    // started while it was pending.
                    if (generation != orderLoadGeneration.intValue) return

                    val txnHttpResponse = txnResponse.raw()
                    val txnBody = txnResponse.body()
                    if (!txnHttpResponse.isSuccessful || txnBody == null || !txnBody.success) {
                        throw IllegalStateException("订单加载失败，请返回订单列表重试")
                    }

                    val transaction = txnBody?.data
                    if (transaction == null) {
                        throw IllegalArgumentException("订单不存在")
                    }

                    // A null role aborts with the mismatch message, and a role other than BUYER or
                    // SELLER stores nothing.
                    val role = resolveOrderRole(
                        transactionId,
                        tradeId,
                        requestedOwnerId,
                        AuthManager.getUser()?.id,
                        transaction
                    ) ?: throw IllegalArgumentException("订单与当前商品或账号不匹配，请返回订单列表")

                    when (role) {
                        OrderRole.BUYER -> buyerTransaction.value = transaction
                        OrderRole.SELLER -> sellerTransaction.value = transaction
                        else -> {}
                    }

                    // This reads the stored sellerTransaction rather than the one just fetched, so
                    // it is true only when that stored order's status is pending_ship or pending;
                    // in that case the fetched transaction's id is recorded.
                    sellerPendingShip.value = listOf("pending_ship", "pending").contains(sellerTransaction.value?.status)
                    if (sellerPendingShip.value) {
                        sellerTxnId.intValue = transaction.id
                    }
                }

            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The error and the loading flag use the same generation check, so a stale run can
                // neither overwrite a newer run's error nor clear isLoading while a newer load is
                // running.
                if (generation == orderLoadGeneration.intValue) {
                    errorMessage.value = e.message ?: s.loadFailed()
                }
            } finally {
                if (generation == orderLoadGeneration.intValue) {
                    isLoading.value = false
                }
            }
        }
}
