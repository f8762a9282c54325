/*
 * Maps each trade item to its id, typed as Any? so it fits any selector that expects that
 * signature.
 */
package com.raltanix.app.presentation.screen.trade

import app.model.TradeItem

internal object OrderIdSelector : Function1<TradeItem, Any?> {
    override fun invoke(it: TradeItem): Any? {
        return it.id
    }
}
