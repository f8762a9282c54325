/*
 * Holds one page of loaded items and whether another page exists.
 */
package com.raltanix.app.presentation.screen.trade

data class TradeSelectionPage<T>(
    val items: List<T>,
    val hasMore: Boolean
)
