/*
 * Maps a suggestion to its chineseName, or "" when null.
 */
package com.raltanix.app.presentation.screen.specimen

internal object NullToEmptyMapper : (SpeciesSuggestion) -> String {
    override fun invoke(it: SpeciesSuggestion): String = it.chineseName ?: ""
}
