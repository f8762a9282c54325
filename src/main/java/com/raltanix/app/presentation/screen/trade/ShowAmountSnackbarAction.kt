/*
 * Shows a snackbar whose message is text190 directly followed by text600, with no separator.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState
import app.text.TextProvider

class ShowAmountSnackbarAction(private val snackbarHostState: SnackbarHostState, private val s: TextProvider) {
    /**
     * showSnackbar suspends until dismissed or timed out, so call this from a coroutine.
     */
    suspend operator fun invoke() { snackbarHostState.showSnackbar(s.text190() + s.text600()) }
}
