/*
 * Binds one suggestion to a callback, so invoking this object calls onSelect with that suggestion.
 */
package com.raltanix.app.presentation.screen.specimen

class SuggestionClickAction(
    private val onSelect: (SpeciesSuggestion) -> Unit,
    private val suggestion: SpeciesSuggestion
) : Function0<Unit> {
    override fun invoke() {
        onSelect(suggestion)
    }
}
