/*
 * Handles a voice result. An "ERROR:"-prefixed result shows the rest of its message in a snackbar,
 * other non-empty text is appended to the description, and listening is switched off in every
 * case.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VoiceResultHandler(
    private val snackbarHostState: SnackbarHostState,
    private val description: androidx.compose.runtime.MutableState<String>,
    private val isListening: androidx.compose.runtime.MutableState<Boolean>,
    private val scope: CoroutineScope
) : (String) -> Unit {

    override fun invoke(result: String) {
        val text = result
        if (text.startsWith("ERROR:")) {
            // Launched in the scope because showSnackbar suspends and this callback does not.
            scope.launch { snackbarHostState.showSnackbar(text.removePrefix("ERROR:")) }
        } else {
            // Appends with no separator, so "a" followed by "b" yields "ab".
            if (text.isNotEmpty()) description.value += text
        }
        isListening.value = false
    }
}
