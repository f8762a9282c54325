/*
 * Adapts writes to the title state into a one-argument function that a text field's change handler
 * can take.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.runtime.MutableState

/**
 * Updates [title] from the text field input.
 */
internal class TitleFieldSetter(
    private val title: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        title.value = p1
    }
}
