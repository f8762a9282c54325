/*
 * Shows the buy-confirmation text from the TextProvider in a snackbar, suspending until it is
 * dismissed.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState
import app.text.TextProvider

internal suspend fun BuyConfirmSnackbarEffect(
    snackbarHostState: SnackbarHostState,
    s: TextProvider
) {
    snackbarHostState.showSnackbar(s.buyConfirmMessage())
}
