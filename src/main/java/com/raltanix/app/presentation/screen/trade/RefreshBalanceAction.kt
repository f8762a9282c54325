/*
 * Fetches the wallet from the API and writes a usable balance into shared Compose state. It then
 * recomputes balanceState from the loaded flag and the current trade's price, whether the call
 * succeeded or not.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import app.model.TradeItem
import com.raltanix.app.data.remote.ApiClient
import java.util.concurrent.CancellationException

/**
 * 刷新余额。
 */
internal suspend fun refreshBalanceAction(
    walletBalance: MutableDoubleState,
    balanceLoaded: MutableState<Boolean>,
    trade: MutableState<TradeItem?>,
    balanceState: MutableState<BalanceState>
) {
    try {
        // Requests a single record (page 1, one per page), since only the balance is read.
        val response = ApiClient.getApiService().getWallet(page = 1, perPage = 1)
        val payload = response.body()
        // availableBalance is tried first, and balanceText is used when it is missing or not a
        // number.
        val balance = payload?.data?.let { wallet ->
            wallet.availableBalance?.toDoubleOrNull()
                ?: wallet.balanceText?.toDoubleOrNull()
        }
        if (response.isSuccessful && payload?.success == true && balance != null && !balance.isInfinite()) {
            // A rejected value (NaN or negative) keeps the previous balance and flag as they were.
            if (!balance.isNaN() && balance >= 0) {
                walletBalance.doubleValue = balance
                balanceLoaded.value = true
            }
        }
    } catch (ex: CancellationException) {
        // Cancellation is rethrown so the coroutine stops, and the finally block still runs.
        throw ex
    } catch (_: Exception) {
        // Only a thrown exception clears the loaded flag.
        balanceLoaded.value = false
    } finally {
        // When nothing is loaded, the balance is passed as null, so a failed first load gives
        // balanceState(null, price).
        balanceState.value = balanceState(
            if (balanceLoaded.value == true) walletBalance.doubleValue else null,
            trade.value?.priceAsDouble
        )
    }
}
