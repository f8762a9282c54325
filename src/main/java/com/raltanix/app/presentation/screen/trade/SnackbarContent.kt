/*
 * Renders the provider's labelText on a single line and cuts off overflow with an ellipsis.
 * Calling the instance emits the Text into the current composition.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.text.TextProvider

class SnackbarContent(private val strings: TextProvider) {
    @Composable
    operator fun invoke() {
        Text(
            text = strings.labelText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
