/*
 * Submits a withdrawal request, turns the outcome into a snackbar message, and on success closes
 * the dialog and reloads the wallet. A client key string is built from the request's hashCode,
 * looked up through TradeMutationKeys and sent with the call. The key is cleared only after a
 * confirmed success and is left in place after a failure or an exception.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.repository.TradeMutationKeys
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import app.model.WalletRecord
import app.model.WithdrawRequest
import app.text.TextProvider

suspend fun WithdrawSubmitCoroutine(
    s: TextProvider,
    name: String,
    alipay: String,
    amount: String,
    snackbarHostState: SnackbarHostState,
    isSubmitting: MutableState<Boolean>,
    showWithdrawDialog: MutableState<Boolean>,
    scope: CoroutineScope,
    isLoading: MutableState<Boolean>,
    currentPage: MutableIntState,
    isLoadingMore: MutableState<Boolean>,
    loadError: MutableState<Boolean>,
    balance: MutableDoubleState,
    hasLoadedBalance: MutableState<Boolean>,
    records: MutableState<List<WalletRecord>>,
    totalRecordCount: MutableIntState,
    hasMore: MutableState<Boolean>
) {
    var shouldRefresh = false
    val msg = try {
        val request = WithdrawRequest(name, alipay, amount)
        val clientKey = "withdraw:${request.hashCode()}"
        val resp = ApiClient.getApiService().requestWithdraw(
            TradeMutationKeys.getOrCreateKey(clientKey),
            request
        )
        val success = resp.isSuccessful
        val body = resp.body()
        // Success needs both a 2xx response and body.isSuccess(). Otherwise the server's message
        // is shown, falling back to a generic text when the body or its message is null.
        if (success && body?.isSuccess() == true) {
            TradeMutationKeys.clearKey(clientKey)
            shouldRefresh = true
            s.text130()
        } else body?.message ?: s.text219()
    } catch (e: Exception) {
        Logger.error(e, "提现提交失败")
        s.text150()
    }
    // isSubmitting is reset outside the try, so it is cleared after success, failure and a caught
    // exception alike.
    isSubmitting.value = false
    if (shouldRefresh) {
        showWithdrawDialog.value = false
        refreshWallet(
            scope,
            isLoading,
            currentPage,
            isLoadingMore,
            loadError,
            balance,
            hasLoadedBalance,
            records,
            totalRecordCount,
            hasMore,
            snackbarHostState
        )
    }
    // showSnackbar suspends until the snackbar is dismissed, so it runs last, after every state
    // update above has been applied.
    snackbarHostState.showSnackbar(msg)
}
