/*
 * Wraps writes to a shared title state as a one-argument function, for use as a text field change
 * callback.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.runtime.MutableState

/**
 * Updates [title] with the entered text.
 */
internal class TitleValueSetter(
    private val title: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        title.value = p1
    }
}
