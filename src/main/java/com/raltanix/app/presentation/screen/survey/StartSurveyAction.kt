/*
 * Turns the start callback into a no-argument function that reads both the title and notes states
 * when invoked.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.runtime.MutableState

/**
 * Starts the survey with [title] and [notes], passing null for blank notes.
 */
internal class StartSurveyAction(
    private val onStart: (String, String?) -> Unit,
    private val title: MutableState<String>,
    private val notes: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        // Empty or whitespace-only notes become null; the title is passed as is, even when blank.
        onStart(title.value, notes.value.ifBlank { null })
    }
}
