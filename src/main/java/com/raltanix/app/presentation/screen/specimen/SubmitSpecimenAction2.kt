/*
 * Starts a correction feedback submission for one specimen. After two guard checks it sets the
 * submitting flag, clears the last error and launches SubmitCorrectionFeedbackContinuation in the
 * given scope with the three input fields.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SubmitSpecimenAction2(
    private val hasInput: Boolean,
    private val scope: CoroutineScope,
    private val isSubmitting: MutableState<Boolean>,
    private val submitError: MutableState<String?>,
    private val specimenId: Int,
    private val onSuccess: () -> Unit,
    private val inputChineseName: MutableState<String>,
    private val inputLatinName: MutableState<String>,
    private val inputOther: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        if (!hasInput) return
        // The flag is set synchronously, before the launch, so a second tap that arrives while a
        // submission is in flight returns here without starting another.
        if (isSubmitting.value) return
        isSubmitting.value = true
        submitError.value = null
        scope.launch {
            SubmitCorrectionFeedbackContinuation(
                specimenId,
                onSuccess,
                inputChineseName,
                inputLatinName,
                inputOther,
                submitError,
                isSubmitting
            )(this)
        }
    }
}
