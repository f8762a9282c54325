/*
 * A stateless singleton that can be passed wherever a (SpeciesSuggestion) -> String is expected.
 */
package com.raltanix.app.presentation.screen.specimen

/** 取建议项的拉丁名，为空时返回空字符串。 */
internal object TextOrEmptySelector : (SpeciesSuggestion) -> String {
    /**
     * Only a null latinName becomes empty; a blank name is returned as it is.
     */
    override fun invoke(suggestion: SpeciesSuggestion): String = suggestion.latinName ?: ""
}
