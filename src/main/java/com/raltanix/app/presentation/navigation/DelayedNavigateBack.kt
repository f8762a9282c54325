package com.raltanix.app.presentation.navigation

import androidx.navigation.NavHostController as K_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.navigation.NavHostController

internal class DelayedNavigateBack(
    private val navController: K_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits 1500 ms before popBackStack(); cancelling the coroutine during the wait skips it.
        delay(1500)
        navController.popBackStack()
    }
}

suspend fun popBackStackNow(navController: NavHostController) {
    // Pops at once, and the result that reports whether anything was popped is discarded.
    navController.popBackStack()
}
