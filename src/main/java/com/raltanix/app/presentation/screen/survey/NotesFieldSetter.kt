/*
 * Adapts writes to the notes state into a one-argument function that a text field's change handler
 * can take.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.runtime.MutableState

/**
 * Updates [notes] from the text field input.
 */
internal class NotesFieldSetter(
    private val notes: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        notes.value = p1
    }
}
