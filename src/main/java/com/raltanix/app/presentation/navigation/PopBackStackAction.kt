package com.raltanix.app.presentation.navigation

import androidx.navigation.NavHostController as K_2

/**
 * Its body matches PopBackStackCallback, and TradeRouteScreen receives one of each.
 */
internal class PopBackStackAction(private val navController: K_2) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
