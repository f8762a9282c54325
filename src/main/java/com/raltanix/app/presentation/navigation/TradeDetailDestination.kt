/*
 * Opens the trade detail screen, decoding a String id, a purchased flag and an Int transaction id
 * from the entry's arguments.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import com.raltanix.app.presentation.screen.trade.TradeDetailScreen

internal class TradeDetailDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // A missing or non-numeric id, such as "abc", ends up as 0.
        val id = backStackEntry.arguments?.getString("id")?.toIntOrNull() ?: 0
        // Any value other than exactly "1", including an absent one, means not purchased.
        val purchased = backStackEntry.arguments?.getString("purchased") == "1"
        val txnId = backStackEntry.arguments?.getInt("txnId") ?: 0
        TradeDetailScreen(navController, id, isPurchased = purchased, transactionId = txnId)
    }
}
