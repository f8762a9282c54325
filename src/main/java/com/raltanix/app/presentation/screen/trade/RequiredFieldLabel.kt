/*
 * Renders a single-line, ellipsized field label that appends " *" to the provider's label text to
 * mark the field as required.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.text.TextProvider

private class RequiredFieldLabel(private val screenState: TextProvider) {
    @Composable
    operator fun invoke() {
        Text(text = "${screenState.fieldLabelText()} *", overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}
