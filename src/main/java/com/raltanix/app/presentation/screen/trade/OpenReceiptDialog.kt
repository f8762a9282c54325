/*
 * A no-argument callback object whose invoke only sets the shared showReceiptDialog state to true
 * and never sets it back to false.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState
import java.math.BigDecimal
import kotlin.jvm.functions.Function0

class OpenReceiptDialog(
    private val showReceiptDialog: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        val amount: BigDecimal = MoneyConstants.defaultAmount
        showReceiptDialog.value = true
    }
}
