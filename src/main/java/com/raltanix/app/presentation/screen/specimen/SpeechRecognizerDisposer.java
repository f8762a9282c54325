/*
 * Releases the speech recognizer held in Compose state when the composition leaves.
 */
package com.raltanix.app.presentation.screen.specimen;

import android.speech.SpeechRecognizer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

public final class SpeechRecognizerDisposer implements DisposableEffectResult {
    public final MutableState<SpeechRecognizer> speechRecognizerState;

    public SpeechRecognizerDisposer(MutableState<SpeechRecognizer> mutableState) {
        this.speechRecognizerState = mutableState;
    }

    @Override
    public final void dispose() {
        MutableState<SpeechRecognizer> mutableState = this.speechRecognizerState;
        SpeechRecognizer value = mutableState.getValue();
        if (value != null) {
            value.destroy();
        }
        // Clearing the state afterwards keeps readers from reaching a destroyed recognizer; with
        // no recognizer stored, only this reset runs.
        mutableState.setValue(null);
    }
}
