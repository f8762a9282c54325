/*
 * Shows one snackbar with the given message, or with the provider's default message when that is
 * null; invoke suspends until showSnackbar returns.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import app.text.TextProvider

class ShowSnackbarMessageCoroutine(private val snackbarHost: SnackbarHostState, private val msg: String?, private val s: TextProvider) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val text = msg ?: s.defaultMessage()
        snackbarHost.showSnackbar(text)
    }
}
