/*
 * A composable RowScope lambda, for example a TextButton's content, that shows the form state's
 * text483 string as its label.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.SpecimenFormState

private class TextButtonLabelContent(
    private val state: SpecimenFormState,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope): Unit = with(scope) {
        Text(state.text483)
    }
}
