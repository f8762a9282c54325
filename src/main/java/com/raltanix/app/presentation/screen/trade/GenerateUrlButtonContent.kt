/*
 * Shows a URL action icon button only while the species text is not blank.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
private fun GenerateUrlButtonContent(
    species: MutableState<String>,
    generatedUrl: MutableState<String>,
) {
    val speciesState = species
    // Whitespace-only text counts as blank, so "  " hides the button just like "".
    if (speciesState.value.isNotBlank()) {
        // Keyed on both states, so the FormResetAction click handler is reused across
        // recompositions.
        val onClick = remember(speciesState, generatedUrl) { FormResetAction(speciesState, generatedUrl) }
        IconButton(onClick = onClick, content = TradeIcons.urlActionIcon)
    }
}
