/*
 * Maps a species suggestion to its Chinese name for display. It uses an empty string when that
 * name is null.
 */
package com.raltanix.app.presentation.screen.specimen

class ItemTextMapper : Function1<SpeciesSuggestion, String> {
    override fun invoke(suggestion: SpeciesSuggestion): String {
        val chineseName = suggestion.chineseName
        return if (chineseName != null) chineseName else ""
    }
}
