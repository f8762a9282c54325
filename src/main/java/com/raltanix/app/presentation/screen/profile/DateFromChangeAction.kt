/*
 * Handles edits to the start date field: input of at most ten characters is stored and clears the
 * generated URL.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.runtime.MutableState

internal class DateFromChangeAction(
    private val dateFrom: MutableState<String>,
    private val generatedUrl: MutableState<String>
) : Function1<String, Unit> {
    /**
     * An 11-character value, typed or pasted, changes neither state, so it is dropped whole rather
     * than truncated.
     */
    override fun invoke(value: String) {
        // Accepts at most 10 characters and invalidates the generated URL.
        if (value.length <= 10) {
            dateFrom.value = value
            generatedUrl.value = ""
        }
    }
}
