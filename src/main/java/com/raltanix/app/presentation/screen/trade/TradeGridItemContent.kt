/*
 * Renders one cell of a lazy trade grid: it looks up the TradeItem at the index the grid passes in
 * and draws it as a TradeCard, with an OpenTradeDetailAction built for that item.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.model.TradeItem

internal class TradeGridItemContent(
    private val items: List<TradeItem>,
    private val navController: NavController,
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyGridItemScope, index: Int, composer: Composer, changedInt: Int) {
        util.ComposeHelpers.emit(composer) {
            // The index must fall within items, so the grid's item count has to match this list or
            // this lookup throws.
            val tradeItem = items[index]
            TradeCard(
                tradeItem,
                OpenTradeDetailAction(navController, tradeItem)
            )
        }
    }
}
