/*
 * Replaces the current destination with the my-orders route. It pops the current entry, then
 * navigates to my_orders with tab 0 as single top.
 */
package com.raltanix.app.presentation.navigation

import androidx.navigation.NavHostController

class NavigateMyOrdersAction(val navController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        // Popping first keeps the screen being left off the stack, so going back from my orders
        // does not return to it.
        navController.popBackStack()
        navController.navigate("my_orders?tab=0", NavigateSingleTopOptions)
    }
}
