/*
 * Turns speech recognition callbacks into one string callback: the first recognized phrase, an
 * "ERROR:"-prefixed message for known failures, or an empty string. Partial results and audio
 * events are ignored.
 */
package com.raltanix.app.presentation.screen.specimen

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer

private class SpeechRecognitionCallback(private val onResult: (String) -> Unit) : RecognitionListener {
    override fun onReadyForSpeech(params: Bundle?) {}
    override fun onBeginningOfSpeech() {}
    override fun onRmsChanged(rmsdB: Float) {}
    override fun onBufferReceived(buffer: ByteArray?) {}
    override fun onEndOfSpeech() {}
    override fun onError(error: Int) {
        // Only five error codes get a message; any other code, such as no match, becomes null.
        val message = when (error) {
            SpeechRecognizer.ERROR_AUDIO -> "音频录制错误"
            SpeechRecognizer.ERROR_NETWORK -> "网络错误（语音识别需要联网）"
            SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> "网络超时"
            SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> "权限不足"
            SpeechRecognizer.ERROR_SERVER -> "服务器错误"
            else -> null
        }
        // Unmapped errors arrive as an empty string, the same as an empty recognition.
        onResult(if (message != null) "ERROR:$message" else "")
    }
    override fun onResults(results: Bundle?) {
        val matches = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        // A null bundle or an empty match list also yields an empty string.
        onResult(matches?.firstOrNull() ?: "")
    }
    override fun onPartialResults(partialResults: Bundle?) {}
    override fun onEvent(eventType: Int, params: Bundle?) {}
}
