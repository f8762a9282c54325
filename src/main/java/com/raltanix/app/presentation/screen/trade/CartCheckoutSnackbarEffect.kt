/*
 * Shows one snackbar that joins the title and the message with a full-width colon.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.text.TextProvider

@Composable
private fun CartCheckoutSnackbarEffect(snackbarHostState: SnackbarHostState, s: TextProvider) {
    // Keying on Unit runs this once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        val msg = "${s.snackbarTitle()}："
        snackbarHostState.showSnackbar("${msg}${s.snackbarMessage()}")
    }
}
