/*
 * Supplies the destination body for WantedCreateScreen. It passes the screen a
 * WantedCreateBackAction and a NavigateBackLaunch bound to a coroutine scope tied to composition.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raltanix.app.presentation.screen.trade.WantedCreateScreen

class TradeScreenRoute(val navController: NavHostController) {
    /**
     * rememberCoroutineScope keeps one scope across recompositions and cancels it when this
     * destination leaves composition, which stops any launched back navigation.
     */
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val scope = rememberCoroutineScope()
        WantedCreateScreen(WantedCreateBackAction(navController), NavigateBackLaunch(scope, navController))
    }
}
