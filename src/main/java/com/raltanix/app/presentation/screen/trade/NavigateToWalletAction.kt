/*
 * Click handler that navigates the given NavController to the route named "wallet".
 */
package com.raltanix.app.presentation.screen.trade

import androidx.navigation.NavController

class NavigateToWalletAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("wallet")
    }
}
