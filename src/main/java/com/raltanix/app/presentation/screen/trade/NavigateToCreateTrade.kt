/*
 * A no-argument callback that navigates the given controller to the create_trade route on each
 * call.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.navigation.NavController

class NavigateToCreateTrade(private val navController: NavController) : () -> Unit {
    override fun invoke() = navController.navigate("create_trade")
}
