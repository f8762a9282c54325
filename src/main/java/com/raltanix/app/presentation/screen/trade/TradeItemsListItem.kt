package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.model.User
import app.model.WantedItem

/**
 * LazyItemScope extension for rendering a single 求购 card.
 * @param items full list of wanted items
 * @param currentUser nullable reference to the current logged-in user
 * @param deleteTarget mutable state tracking which card is pending deletion
 * @param index the index of the item to render
 */
@Composable
fun LazyItemScope.TradeItemsListItem(
    items: List<WantedItem>,
    currentUser: State<User?>,
    deleteTarget: MutableState<WantedItem?>,
    index: Int
) {
    val x = items[index]
    // The null-id guard stops a null user id from matching a null buyer id.
    val isOwner = currentUser.value?.id != null && currentUser.value?.id == x.buyer?.id
    val isAdmin = currentUser.value?.isAdmin() == true
    val showDelete = isOwner || isAdmin
    // Keyed on the item, so a new item at this index gets a fresh action and not the previous
    // target.
    val longPressAction = remember(x) { SetDeleteTargetAction(deleteTarget, x) }
    WantedItemCard(x, showDelete, longPressAction)
}
