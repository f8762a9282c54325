package com.raltanix.app.presentation.screen.trade

import app.model.TradeItem

// Key of the lazy list item at the given index.
internal class LazyItemKeyLambda(private val items: List<TradeItem>) : (Int) -> Any? {

    /**
     * The index must lie within items, or the lookup throws IndexOutOfBoundsException.
     */
    override fun invoke(p1: Int): Any? {
        return OrderIdSelector(items[p1])
    }

}
