/*
 * Draws only a trailing clear button, not the text field itself, and shows it only when the
 * current value is non-blank.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class ClearableTextField(private val value: String, private val onValueChange: (String) -> Unit) {
    @Composable
    operator fun invoke() {
        // A value of only whitespace, such as "  ", counts as blank, so no button is drawn.
        if (value.isNotBlank()) {
            // Keyed on onValueChange, so the same action instance survives recompositions until
            // the callback changes.
            val clear = remember(onValueChange) { ClearTextAction(onValueChange = onValueChange) }
            IconButton(
                onClick = clear,
                content = { Icon(Icons.Default.Clear, contentDescription = null) }
            )
        }
    }
}
