/*
 * Navigates to the buy confirmation route, with the trade id placed in the path as
 * buy_confirm/<id>.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.navigation.NavController

internal class NavigateToBuyConfirmAction(
    private val navController: NavController,
    private val tradeId: Int,
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate("buy_confirm/$tradeId")
    }
}
