/*
 * Renders the label returned by the form state's textButtonLabel as plain text inside a row.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.SpecimenFormState

@Composable
fun RowScope.TextButtonContent(s: SpecimenFormState) {
    Text(s.textButtonLabel())
}
