/*
 * A Runnable that restarts speech input for the description field. It destroys any
 * SpeechRecognizer held in shared state, creates a fresh one and passes it to
 * stopRecognizerOnMain. It also passes a result handler built from the snackbar, description,
 * listening and scope state. mode picks the handler: 0 uses VoiceResultHandler and any other value
 * uses SpeechResultHandler, which takes the same objects in a different order.
 */
package com.raltanix.app.presentation.screen.specimen

import android.content.Context
import android.speech.SpeechRecognizer
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

private class SpeechRecognizerStarter(
    private val context: Context,
    private val speechRecognizerState: MutableState<SpeechRecognizer?>,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val descriptionState: MutableState<String>,
    private val isListeningState: MutableState<Boolean>,
    private val mode: Int,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // The old recognizer is destroyed before the state is replaced, so the previous
                // instance is released and not just dropped.
                speechRecognizerState.value?.destroy()
                speechRecognizerState.value = null
                speechRecognizerState.value = SpeechRecognizer.createSpeechRecognizer(context)
                stopRecognizerOnMain(
                    speechRecognizerState.value!!,
                    VoiceResultHandler(
                        snackbarHostState,
                        descriptionState,
                        isListeningState,
                        scope,
                    ),
                )
                // Listening is set to true only after stopRecognizerOnMain returns. The handler
                // keeps the same isListeningState and can change it later.
                isListeningState.value = true
            }
            else -> {
                speechRecognizerState.value?.destroy()
                speechRecognizerState.value = null
                speechRecognizerState.value = SpeechRecognizer.createSpeechRecognizer(context)
                stopRecognizerOnMain(
                    speechRecognizerState.value!!,
                    SpeechResultHandler(
                        scope,
                        snackbarHostState,
                        descriptionState,
                        isListeningState,
                    ),
                )
                isListeningState.value = true
            }
        }
    }
}
