/*
 * Suspending effect that shows a snackbar built from a format string, the current wallet balance
 * and the trade item's price.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableDoubleState
import kotlinx.coroutines.CoroutineScope
import app.model.TradeItem
import app.text.TextProvider

internal class WalletBalanceSnackbarEffect(
    private val snackbarHostState: SnackbarHostState,
    private val s: TextProvider,
    private val t: TradeItem,
    private val walletBalance: MutableDoubleState,
) : suspend (CoroutineScope) -> Unit {

    // Shows the wallet balance next to the item's price.
    override suspend fun invoke(p1: CoroutineScope): Unit {
        // The balance is the first format argument and the price the second, and the balance is
        // read when the effect runs. String.format uses the default locale here.
        snackbarHostState.showSnackbar(
            String.format(
                s.walletBalanceFormat(),
                walletBalance.doubleValue,
                t.priceAsDouble,
            )
        )
    }

}
