/*
 * Holds a label and, when invoked as composable content, renders it with ToggleChip.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.runtime.Composable

internal class TextContentLambda(
    private val text: String
) {
    @Composable
    operator fun invoke() {
        ToggleChip(text)
    }
}
