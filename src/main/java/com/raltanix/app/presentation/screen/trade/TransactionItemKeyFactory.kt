/*
 * Produces a key per list index by casting that element to TradeItem and applying TradeIdSelector.
 */
package com.raltanix.app.presentation.screen.trade

import app.model.TradeItem

class TransactionItemKeyFactory(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = (items[index] as TradeItem).let(TradeIdSelector)
}
