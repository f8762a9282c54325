package com.raltanix.app.presentation.screen.trade

import app.model.TradeItem

/**
 * Returns the ID of the given trade item.
 * @return the ID of the trade item
 */
object TradeIdSelector : (TradeItem) -> Int {
    /**
     * Items sharing an idValue map to the same value.
     */
    override fun invoke(t: TradeItem) = t.id
}
