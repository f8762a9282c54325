/*
 * Shows s.buyConfirmSnackbarText() in a snackbar on the given host, suspending until the snackbar
 * is dismissed.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState
import app.text.TextProvider

suspend fun ConfirmSnackbarEffect(snackbarHostState: SnackbarHostState, s: TextProvider) {
    val msg = s.buyConfirmSnackbarText()
    snackbarHostState.showSnackbar(msg)
}
