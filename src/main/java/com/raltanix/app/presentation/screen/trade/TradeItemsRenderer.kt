/*
 * Renders the trade item at one list position as a card and wires its tap, quick edit, offshelf
 * and delete actions to the given navigation and dialog state.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.model.TradeItem

@Composable fun LazyItemScope.TradeItemsRenderer(items: List<TradeItem>, index: Int, navController: NavController, offshelItem: MutableState<TradeItem?>, showOffshelfDialog: MutableState<Boolean>, deleteItemId: MutableState<Int?>, showDeleteDialog: MutableState<Boolean>, quickEdit: (TradeItem) -> Unit) {
    // index must lie within items, or the lookup throws IndexOutOfBoundsException.
    val item = items[index]
    ItemCard(item,
        TradeDetailNavigation(navController, item),
        { quickEdit(item) },
        { OffshelfClickAction(item, offshelItem, showOffshelfDialog) },
        DeleteItemClickHandler(item, deleteItemId, showDeleteDialog))
}
