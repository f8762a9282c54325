/*
 * Shows the buy-confirmation error text from the TextProvider in a snackbar, suspending until it
 * is dismissed.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState
import app.text.TextProvider

internal suspend fun BuyConfirmErrorSnackbarEffect(
    snackbarHostState: SnackbarHostState,
    s: TextProvider
) {
    snackbarHostState.showSnackbar(s.buyConfirmErrorMessage())
}
