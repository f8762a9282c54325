package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.S4
import kotlin.text.o_2

/** Shows the audio permission result in the snackbar. */
suspend fun showErrorSnackbarCoroutine(snackbarHostState: S4, result: String) {
  // The message is built from the fixed "ERROR:" prefix and result, so every message shown here
  // carries that prefix.
  val message = o_2.r1("ERROR:", result)
  S4.b(snackbarHostState, message, null, 14)
}
