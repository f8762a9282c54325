/*
 * Maps a suggestion to its Latin name, or an empty string when null.
 */
package com.raltanix.app.presentation.screen.specimen

internal object SuggestionTextSelector : (SpeciesSuggestion) -> String {
    override fun invoke(it: SpeciesSuggestion): String {
        return it.latinName ?: ""
    }
}
