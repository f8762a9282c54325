/*
 * Selection toggle where true fills the selected set with every cart item id and false clears it;
 * repeated ids collapse into one entry.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState
import app.model.CartItem

class SelectAllToggleAction(
    private val cartItems: MutableState<List<CartItem>>,
    private val selectedItems: MutableState<Set<Int>>
) : (Boolean) -> Unit {
    override fun invoke(allSelected: Boolean) {
        selectedItems.value = if (allSelected) cartItems.value.map { it.id }.toSet() else emptySet()
    }
}
