package com.raltanix.app.presentation.navigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.navigation.NavHostController

internal class DelayedNavigateBack(
    private val navController: NavHostController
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
