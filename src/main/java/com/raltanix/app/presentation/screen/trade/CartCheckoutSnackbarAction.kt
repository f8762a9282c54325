/*
 * Shows one snackbar whose message is text190 directly followed by text568, with no separator.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState
import app.text.TextProvider

private suspend fun CartCheckoutSnackbarAction(snackbarHostState: SnackbarHostState, s: TextProvider) {
    snackbarHostState.showSnackbar(s.text190() + s.text568())
}
