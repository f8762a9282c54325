/*
 * Fills a lazy column with a header item built from the receiver address, then one row per cart
 * item. Every row shares one TradeItemListContent that holds the selection, loading, error and
 * snackbar states.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import app.model.CartItem
import app.text.TextProvider

internal class LazyColumnContent(
    private val receiverAddr: MutableState<ReceiverAddress>,
    private val cartItems: MutableState<List<CartItem>>,
    private val selectedItems: MutableState<Set<Int>>,
    private val scope: CoroutineScope,
    private val s: TextProvider,
    private val snackbarMsg: MutableState<String>,
    private val isLoading: MutableState<Boolean>,
    private val errorMsg: MutableState<String>,
    private val navController: NavController,
) : Function1<LazyListScope, kotlin.Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // The header is built and invoked inside the item scope, so it always sits above the cart
        // rows.
        lazyColumn.item { SpecimenHistoryData(receiverAddr)(this) }

        // The list is read once, so count, key, contentType and row content all index the same
        // snapshot.
        val items = cartItems.value
        // Built once per invoke and reused for every row. It is given cartItems as well as the
        // snapshot.
        val itemContent = TradeItemListContent(
            items, selectedItems, scope, s, snackbarMsg, isLoading, errorMsg, cartItems, navController,
        )
        lazyColumn.items(
            count = items.size,
            key = ItemIndexKeyLookup(items),
            contentType = ItemContentTypeLambda(items),
            itemContent = { index -> itemContent(this, index) },
        )
    }
}
