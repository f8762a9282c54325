/*
 * Starts a wallet balance reload. It first marks the balance as not loaded and LOADING, then
 * launches refreshBalanceAction in the given scope to fill the same states.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState
import app.model.TradeItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class LoadBalanceAction(
    private val scope: CoroutineScope,
    private val balanceLoaded: MutableState<Boolean>,
    private val balanceState: MutableState<BalanceState>,
    private val walletBalance: androidx.compose.runtime.MutableDoubleState,
    private val trade: MutableState<TradeItem?>
) : Function0<Unit> {
    override fun invoke() {
        // Both flags are reset synchronously before launching, so the loading state is visible
        // before the coroutine gets to run.
        balanceLoaded.value = false
        balanceState.value = BalanceState.LOADING
        scope.launch {
            refreshBalanceAction(walletBalance, balanceLoaded, trade, balanceState)
        }
    }
}
