/*
 * Runs one order action supplied as a Result-returning block and posts either an error or
 * successMsg to snackMsg. Only on success does it reload the list through refreshOrders with the
 * list's paging and loading states. On every exit, actionInFlight and false are passed to
 * setBooleanState.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import logging.Logger
import app.model.TransactionItem as TransactionInfo
import app.text.TextProvider
import com.raltanix.app.data.repository.TradeRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/** 执行订单操作的挂起协程 */
internal suspend fun runOrderActionCoroutine(
    block: suspend () -> Result<*>,
    textProvider: TextProvider,
    successMsg: String,
    snackMsg: MutableState<in String>,
    scope: CoroutineScope,
    isLoading: MutableState<Boolean>,
    isLoadingMore: MutableState<Boolean>,
    currentPage: MutableIntState,
    hasMore: MutableState<Boolean>,
    orders: MutableState<List<TransactionInfo>>,
    loadErrorMsg: MutableState<in String>,
    loadToken: MutableIntState,
    tabIndex: MutableIntState,
    tradeRepository: TradeRepository,
    actionInFlight: MutableState<Boolean>
) {
    try {
        val result = block()
        // The elvis branch runs only for a successful Result, because the let lambda ends in an
        // assignment and so yields Unit, never null.
        result.exceptionOrNull()?.let { err ->
            Logger.error(err, "订单操作失败")
            // A failure shows the exception's message, falling back to getText606 when that
            // message is null.
            snackMsg.value = err.message ?: textProvider.getText606()
        } ?: run {
            snackMsg.value = successMsg
            refreshOrders(
                scope = scope,
                isLoading = isLoading,
                isLoadingMore = isLoadingMore,
                currentPage = currentPage,
                hasMore = hasMore,
                orders = orders,
                loadErrorMsg = loadErrorMsg,
                loadToken = loadToken,
                tabIndex = tabIndex,
                tradeRepository = tradeRepository,
                s = textProvider
            )
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so it is not reported as a failed action.
        throw e
    } catch (e: Exception) {
        Logger.error(e, "订单操作异常")
        snackMsg.value = textProvider.getText606()
    } finally {
        setBooleanState(actionInFlight, false)
    }
}
