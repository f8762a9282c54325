package com.raltanix.app.presentation.screen.trade

import app.model.TradeItem

class ItemKeyMapper(private val items: List<TradeItem>) : (Int) -> Any? {
    private val key = ItemIdSelector.instance
    override fun invoke(index: Int): Any? {
        // The index must be within items, or get throws.
        return key(items.get(index))
    }
}
