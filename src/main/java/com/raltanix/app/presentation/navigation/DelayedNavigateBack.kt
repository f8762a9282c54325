package com.raltanix.app.presentation.navigation

import androidx.navigation.K_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedNavigateBack(
    private val navController: K_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits 1500 ms before p(); cancelling the coroutine during the wait skips it.
        delay(1500)
        navController.p()
    }
}
