/*
 * A callback object that navigates to the create_trade route each time it is invoked.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.navigation.NavController

class NavigateToCreateTrade2(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("create_trade")
    }
}
