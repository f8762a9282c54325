package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState
import app.model.TransactionItem

/**
 * Lambda for toggling an order ID in the selected IDs set
 */
class ToggleSelectedIdsLambda(
    val selectedIdsState: MutableState<Set<Int>>,
    val firstOrder: TransactionItem
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // A new set is assigned each time. Adding an id already present, or removing one that is
        // absent, gives an equal set.
        selectedIdsState.value = when (value) {
            true -> selectedIdsState.value + firstOrder.id
            else -> selectedIdsState.value - firstOrder.id
        }
    }
}
