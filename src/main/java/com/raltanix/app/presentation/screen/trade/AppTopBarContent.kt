/*
 * Shows a delete button in the top bar only when an item is loaded and the current user is either
 * the item's buyer or an admin. It reads both states once per composition, so a change to either
 * one recomposes the bar and re-runs the check. Tapping the button sets the shared delete-confirm
 * flag.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.model.User
import app.model.WantedItem
import app.text.TextProvider

/**
 * 顶部栏内容
 */
@Composable
internal fun androidx.compose.foundation.layout.RowScope.AppTopBarContent(
    item: MutableState<WantedItem?>,
    currentUser: androidx.compose.runtime.State<User?>,
    showDeleteConfirm: MutableState<Boolean>,
    textProvider: TextProvider,
) {
    val itemValue = item.value
    val currentUserValue = currentUser.value
    val currentUserId = currentUserValue?.id
    val sellerId = itemValue?.buyer?.id
    // Both ids must be non-null, so two missing ids never count as a match.
    val isSeller = currentUserId != null && sellerId != null && currentUserId == sellerId
    val isAdmin = currentUserValue?.isAdmin() == true

    // With no loaded item the bar stays empty, even for an admin.
    if (itemValue != null && (isSeller || isAdmin)) {
        IconButton(onClick = remember { ShowDeleteConfirmAction(showDeleteConfirm) }) {
            TradeIconContent(s = textProvider)
        }
    }
}
