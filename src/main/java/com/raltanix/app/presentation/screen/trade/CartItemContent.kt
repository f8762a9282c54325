package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.Composable
import app.model.CartItem

// Restart scope that recomposes the cart item row.
class CartItemContent(private val cartItem: CartItem) {

    /**
     * The item is fixed at construction; another item needs a new instance.
     */
    @Composable
    operator fun invoke() {
        CartItemRow(cartItem)
    }
}
