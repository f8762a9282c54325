/*
 * Suspending effect that shows the cart checkout message in the snackbar host, suspending until
 * that snackbar is dismissed or times out.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import app.text.TextProvider

private class CartCheckoutSnackbarEffect2(
    private val snackbarHostState: SnackbarHostState,
    private val s: TextProvider,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope): Unit {
        snackbarHostState.showSnackbar(s.cartCheckoutMessage())
    }

}
