/*
 * Renders MyOrdersScreen with the NavHostController and a tab index read from the route arguments.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raltanix.app.presentation.screen.trade.MyOrdersScreen

/**
 * 集市Tab可组合工厂
 */
class TradeTabComposable(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // getInt yields 0 when "tab" is absent, and the elvis yields 0 when the bundle itself is
        // missing.
        val tab = backStackEntry.arguments?.getInt("tab") ?: 0
        MyOrdersScreen(navController, tab)
    }
}
