package com.raltanix.app.presentation.screen.trade

import app.text.TextProvider
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Shows a snackbar with the checkout error message
class CheckoutErrorSnackbar(
    private val snackbarHostState: SnackbarHostState,
    private val s: TextProvider,
    completion: Continuation<CheckoutErrorSnackbar>?
) : suspend (CoroutineScope) -> Unit {

    // suspend: show snackbar with checkout error message
    override suspend fun invoke(scope: CoroutineScope) {
        // The two texts are joined with no separator, so any spacing must be inside the strings.
        // The call suspends until the snackbar is dismissed.
        snackbarHostState.showSnackbar(s.checkoutFailed() + s.retryHint())
    }
}
