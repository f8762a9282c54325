/*
 * Handles a result string. A result starting with "ERROR:" shows a snackbar launched in the given
 * scope. Any other non-empty text is appended to description. The listening flag is then set to
 * false in every case.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SpeechResultHandler(
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val description: MutableState<String>,
    private val isListening: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(result: String) {
        when {
            result.startsWith("ERROR:") -> {
                scope.launch {
                    showErrorSnackbarCoroutine(snackbarHostState, result)
                }
            }
            result.isNotEmpty() -> {
                // Appended with no separator, so successive results run together.
                description.value = description.value + result
            }
        }
        // This also runs for errors and empty results, so every callback clears the listening
        // flag.
        isListening.value = false
    }
}
