/*
 * Top bar row content that shows the balance through BalanceText with end padding, reading both
 * shared states on each composition.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class BalanceTopBarContent(
    private val balance: androidx.compose.runtime.MutableDoubleState,
    private val hasLoadedBalance: androidx.compose.runtime.MutableState<Boolean>
) {
    @Composable
    operator fun RowScope.invoke() {
        // Until loading finishes, BalanceText receives null instead of whatever the double state
        // holds.
        val balanceValue = if (hasLoadedBalance.value) balance.doubleValue else null
        BalanceText(balanceValue, Modifier.padding(end = 16.dp))
    }
}
