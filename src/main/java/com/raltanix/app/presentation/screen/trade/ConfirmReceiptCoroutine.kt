/*
 * Confirms receipt of a transaction through the API, shows the outcome in a snackbar and, only on
 * success, calls refreshOrderState with the trade screen's shared states. A 401 response clears
 * stored auth and signals token expiry, and the message is still shown afterwards.
 * isConfirmingReceipt is reset to false on every exit path, including failures and cancellation.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.image.AuthExpiryNotifier
import app.model.TradeItem
import app.model.TransactionItem as TransactionInfo
import app.text.TextProvider
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/** 确认收货的挂起协程 */
internal suspend fun confirmReceiptCoroutine(
    order: TransactionInfo,
    snackbarHostState: SnackbarHostState,
    textProvider: TextProvider,
    scope: CoroutineScope,
    orderLoadGeneration: MutableIntState,
    isLoading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    sellerTransaction: MutableState<TransactionInfo?>,
    buyerTransaction: MutableState<TransactionInfo?>,
    sellerPendingShip: MutableState<Boolean>,
    sellerTxnId: MutableIntState,
    tradeId: Int,
    transactionId: Int,
    trade: MutableState<TradeItem?>,
    isConfirmingReceipt: MutableState<Boolean>
) {
    try {
        val response = ApiClient.apiService.confirmTransaction(order.id)

        val body = response.body()
        // Success needs a successful HTTP code, a non-null body and the body's own isSuccess flag,
        // so a 200 whose body has isSuccess false counts as a failure.
        val success = response.isSuccessful && body != null && body.isSuccess
        val code = response.code()
        // A 401 does not return early, so a failure snackbar is still shown after auth is cleared.
        if (code == 401) {
            AuthManager.clearAuth()
            AuthExpiryNotifier.notifyTokenExpired()
        }
        val message = if (success) {
            textProvider.getText406()
        } else {
            // The server's message is preferred, and getText606 is used when the body or its
            // message is null.
            body?.message ?: textProvider.getText606()
        }
        // showSnackbar suspends until the snackbar is dismissed or times out, so the refresh and
        // the flag reset wait for it.
        snackbarHostState.showSnackbar(message)

        if (success) {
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
                textProvider = textProvider,
                trade = trade
            )
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of showing the error snackbar.
        throw e
    } catch (e: Exception) {
        // Any other exception, such as a network error, shows getText124 instead of a server
        // message.
        snackbarHostState.showSnackbar(textProvider.getText124())
    } finally {
        isConfirmingReceipt.value = false
    }
}
