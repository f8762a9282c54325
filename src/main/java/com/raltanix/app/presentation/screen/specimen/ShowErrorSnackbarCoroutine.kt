package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.SnackbarHostState

/** Shows the audio permission result in the snackbar. */
suspend fun showErrorSnackbarCoroutine(snackbarHostState: SnackbarHostState, result: String) {
  // The message is built from the fixed "ERROR:" prefix and result, so every message shown here
  // carries that prefix.
  val message = "ERROR:" + result
  snackbarHostState.showSnackbar(message)
}
