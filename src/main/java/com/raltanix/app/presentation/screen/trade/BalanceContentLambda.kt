/*
 * Wraps a BalanceSection call in a function object that takes a Composer, passing the captured
 * balance, price, state and callbacks through unchanged.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.Composer
import util.ComposeHelpers

class BalanceContentLambda(
    private val balance: Double,
    private val price: Double,
    private val balanceState: BalanceState,
    private val onRecharge: () -> Unit,
    private val onRetry: () -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        // The incoming int argument is ignored; the captured changed flags are passed on with bit
        // 1 ORed in.
        ComposeHelpers.emit(composer, this.changed or 1) {
            BalanceSection(
                walletBalance = this.balance,
                price = this.price,
                balanceState = this.balanceState,
                onRecharge = this.onRecharge,
                onRetry = this.onRetry,
            )
        }
    }
}
