/*
 * Item content for a lazy list of cart items. For each index it looks up the item, works out
 * whether that item's id is selected, and renders CartItemCard with select, remove and navigate
 * callbacks that share the screen's state.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.model.CartItem
import app.text.TextProvider
import kotlinx.coroutines.CoroutineScope
import util.ComposeHelpers

/**
 * 交易页列表项内容。
 */
internal class TradeItemListContent(
    private val items: List<CartItem>,
    private val selectedItems: MutableState<Set<Int>>,
    private val scope: CoroutineScope,
    private val s: TextProvider,
    private val snackbarMsg: MutableState<String>,
    private val isLoading: MutableState<Boolean>,
    private val errorMsg: MutableState<String>,
    private val cartItems: MutableState<List<CartItem>>,
    private val navController: androidx.navigation.NavController
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // The index comes from the lazy list and must stay within the items snapshot given at
        // construction, which is separate from the cartItems state.
        val ci = items[index]
        // Selection is keyed by id, not by position. Removing an item therefore does not shift
        // selection onto its neighbour.
        val selected = ci.id in selectedItems.value
        // New callback objects are built on every call. The toggle action captures the selected
        // value read above, not a live read of the state.
        ComposeHelpers.emit(composer) { CartItemCard(ci, selected, ToggleSelectedItemAction(selected, ci, selectedItems), RemoveCartItemOnClick(scope, ci, s, snackbarMsg, isLoading, errorMsg, cartItems, selectedItems), NavigateToTradeDetailAction(ci, navController)::invoke) }
    }
}
