/*
 * Renders CartCheckoutConfirmScreen from two route arguments, an all flag and an ids string, and
 * passes them on with the NavHostController.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raltanix.app.presentation.screen.trade.CartCheckoutConfirmScreen

/**
 * 墟市下单确认可组合工厂
 */
class TradeListComposable(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // Only a missing arguments bundle yields true here, because Bundle.getBoolean returns
        // false when the bundle exists but lacks "all".
        val all = backStackEntry.arguments?.getBoolean("all") ?: true
        // ids is passed on as a raw, unsplit string; an absent bundle or key gives an empty
        // string.
        val ids = backStackEntry.arguments?.getString("ids") ?: ""
        CartCheckoutConfirmScreen(
            navController = navController,
            all = all,
            selectedIds = ids
        )
    }
}
