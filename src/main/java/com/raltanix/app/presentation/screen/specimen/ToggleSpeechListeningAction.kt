/*
 * Toggles speech input for the description field. When already listening, it stops and discards
 * the current recognizer. Otherwise it checks microphone permission and then builds a new
 * recognizer on the main thread with a listener that updates isListening, reports errors in a
 * snackbar and appends the recognized text to the description. The speechRecognizer state is
 * shared with the listener, which clears it once results or an error arrive, so the next toggle
 * starts a new session.
 */
package com.raltanix.app.presentation.screen.specimen

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ToggleSpeechListeningAction(
    private val context: Context,
    private val audioPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val isListening: MutableState<Boolean>,
    private val speechRecognizer: MutableState<SpeechRecognizer?>,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val description: MutableState<String>
) : (() -> Unit) {
    override operator fun invoke() {
        // The stop branch destroys the recognizer and clears the reference, so the same object is
        // never restarted.
        if (isListening.value) {
            speechRecognizer.value?.stopListening()
            speechRecognizer.value?.destroy()
            speechRecognizer.value = null
            isListening.value = false
        } else {
            // Without RECORD_AUDIO the call only asks for permission. Listening does not start
            // from this call, so the user has to toggle again.
            if (ContextCompat.checkSelfPermission(
                    context, Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // SpeechRecognizer must be created and started on the main thread
                Handler(Looper.getMainLooper()).post {
                    // On devices without a recognition service, only a snackbar is shown and no
                    // state changes.
                    if (SpeechRecognizer.isRecognitionAvailable(context)) {
                        // isListening becomes true only at onReadyForSpeech, so a second tap
                        // before that reaches this branch again. Destroying the earlier recognizer
                        // here keeps two sessions from running at once.
                        speechRecognizer.value?.destroy()
                        val recognizer = SpeechRecognizer.createSpeechRecognizer(context)
                        recognizer.setRecognitionListener(object : RecognitionListener {

                            // The recognizer stays until its results arrive; a toggle meanwhile
                            // starts fresh rather than stopping a finished session.
                            override fun onEndOfSpeech() {
                                isListening.value = false
                            }

                            // Clearing the reference lets the next toggle take the start branch
                            // with a new recognizer.
                            override fun onError(error: Int) {
                                isListening.value = false
                                speechRecognizer.value = null
                                // Codes without a case are shown with their raw number.
                                val errorMsg = when (error) {
                                    SpeechRecognizer.ERROR_AUDIO -> "音频录入错误"
                                    SpeechRecognizer.ERROR_CLIENT -> "客户端错误"
                                    SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> "权限不足"
                                    SpeechRecognizer.ERROR_NETWORK -> "网络错误"
                                    SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> "网络超时"
                                    SpeechRecognizer.ERROR_NO_MATCH -> "未识别到语音，请重试"
                                    SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> "语音识别繁忙"
                                    SpeechRecognizer.ERROR_SERVER -> "服务器错误"
                                    SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> "录入超时，请重试"
                                    else -> "语音识别失败(错误码:$error)"
                                }
                                // showSnackbar suspends, so it is launched in the given scope
                                // instead of being called from the callback.
                                scope.launch { snackbarHostState.showSnackbar(errorMsg) }
                            }

                            override fun onPartialResults(partialResults: Bundle?) {
                                // 忽略
                            }

                            override fun onRmsChanged(rmsdB: Float) {
                                // 忽略音量变化
                            }

                            // This callback and onReadyForSpeech both set the flag, so the toggle
                            // button switches to stop mode as soon as the recognizer is ready.
                            override fun onBeginningOfSpeech() {
                                isListening.value = true
                            }

                            override fun onResults(results: Bundle?) {
                                isListening.value = false
                                speechRecognizer.value?.destroy()
                                speechRecognizer.value = null
                                val matches = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                                // Only the first entry of the candidate list is used, and the rest
                                // are dropped.
                                val text = matches?.getOrNull(0)
                                if (!text.isNullOrBlank()) {
                                    // A result containing "点头" leaves the description as it is,
                                    // and the user is told it was ignored.
                                    if (text.contains("点头")) {
                                        scope.launch { snackbarHostState.showSnackbar("\"点头\"无有效信息，已忽略") }
                                    } else {
                                        // New text is appended after a single space. For example,
                                        // "red cap" plus "white gills" becomes "red cap white
                                        // gills", and a blank description is simply replaced.
                                        description.value = if (description.value.isBlank()) text else "${description.value} $text"
                                    }
                                } else {
                                    scope.launch { snackbarHostState.showSnackbar("未识别到有效语音") }
                                }
                            }

                            override fun onReadyForSpeech(params: Bundle?) {
                                isListening.value = true
                            }

                            override fun onBufferReceived(buffer: ByteArray?) {
                                // 忽略音频缓冲
                            }

                            override fun onEvent(eventType: Int, params: Bundle?) {
                                // 忽略事件
                            }
                        })
                        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                            putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, context.packageName)
                            // Partial results are requested, but onPartialResults ignores them, so
                            // only the final result changes the description.
                            putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
                        }
                        // The recognizer is stored before it starts, so a toggle during the
                        // session can find it, stop it and destroy it.
                        speechRecognizer.value = recognizer
                        recognizer.startListening(intent)
                        scope.launch { snackbarHostState.showSnackbar("正在录入语音，请对着麦克风说话") }
                    } else {
                        scope.launch { snackbarHostState.showSnackbar("设备不支持语音识别") }
                    }
                }
            } else {
                audioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
        }
    }
}
