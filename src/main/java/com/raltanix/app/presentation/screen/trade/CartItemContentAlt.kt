package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.Composable
import app.model.CartItem

// Restart scope that recomposes the cart item row.
class CartItemContentAlt(private val cartItem: CartItem) {

    @Composable
    operator fun invoke() {
        // The item is fixed at construction; another item needs a new instance.
        CartItemRow(cartItem)
    }
}
