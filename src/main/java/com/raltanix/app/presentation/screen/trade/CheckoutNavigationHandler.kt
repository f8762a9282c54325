/*
 * Navigates to checkout for only the chosen cart items by passing their ids in the route.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.navigation.NavController
import app.model.CartItem

class CheckoutNavigationHandler(
  private val checkoutItems: List<CartItem>,
  private val navController: NavController
) : () -> Unit {
  override fun invoke() {
    // Ids 3 and 7 give ids=3,7 in the route.
    val ids = checkoutItems.map { it.id }.joinToString(",")
    navController.navigate("cart_checkout?all=false&ids=$ids")
  }
}
