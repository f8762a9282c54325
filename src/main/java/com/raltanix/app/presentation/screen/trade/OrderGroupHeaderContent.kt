/*
 * Wraps a call to OrderActionRow in an object that captures every argument of an order group
 * header, so the header can be passed around and invoked later as composable content.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.Composable
import app.model.TransactionItem as TransactionInfo

// Recomposes the order group header with the captured arguments
class OrderGroupHeaderContent(
    private val firstOrder: TransactionInfo,
    private val count: Int,
    private val isExpanded: Boolean,
    private val isSelectionMode: Boolean,
    private val isGroupSelected: Boolean,
    private val canSelectGroup: Boolean,
    private val onToggle: () -> Unit,
    private val onSelectGroup: (Boolean) -> Unit,
    private val onClickFirst: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so their order must match the parameter list of
        // OrderActionRow.
        OrderActionRow(firstOrder, count, isExpanded, isSelectionMode, isGroupSelected, canSelectGroup, onToggle, onSelectGroup, onClickFirst)
    }
}
