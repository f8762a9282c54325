/*
 * Renders WalletScreen with the stored NavHostController; the NavBackStackEntry passed to invoke
 * is not read, so no route arguments reach the screen.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raltanix.app.presentation.screen.trade.WalletScreen

/**
 * 菌币Tab可组合工厂
 */
class TradeOrderComposable(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        WalletScreen(navController)
    }
}
