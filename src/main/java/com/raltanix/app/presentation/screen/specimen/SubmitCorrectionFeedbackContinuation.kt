/*
 * Suspend body that posts a naming correction for one specimen, built from three text states, and
 * reports the result through shared state. Success requires both a successful HTTP status and a
 * body flagged success. Any other outcome stores the server's message, or a fallback that includes
 * the status code, as the error. The submitting flag is cleared on every path, including
 * cancellation.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState
import com.raltanix.app.data.remote.ApiClient
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

internal class SubmitCorrectionFeedbackContinuation(
    private val specimenId: Int,
    private val onSuccess: () -> Unit,
    private val inputChineseName: MutableState<String>,
    private val inputLatinName: MutableState<String>,
    private val inputOther: MutableState<String>,
    private val submitError: MutableState<String?>,
    private val isSubmitting: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val resp = ApiClient.getApiService().submitSpecimenCorrectionFeedback(specimenId, mapOf(
                "suggested_chinese" to inputChineseName.value,
                "suggested_latin" to inputLatinName.value,
                "note" to inputOther.value,
            ))
            val body = resp.body()
            // A missing or unparsed body makes body null, so the safe call counts that case as a
            // failure.
            if (resp.raw().isSuccessful && body?.success == true) {
                onSuccess()
            } else {
                submitError.value = body?.message ?: "纠错提交失败，请保留输入后重试（${resp.raw().code}）"
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops; otherwise the generic catch
            // below would swallow it.
            throw e
        } catch (e: Exception) {
            submitError.value = "网络异常，纠错尚未确认提交，请重试"
        } finally {
            isSubmitting.value = false
        }
    }
}
