package com.raltanix.app.presentation.screen.fungus

import kotlin.jvm.functions.Function1

/** Forwards a keyword edit to both the keyword and the suggestion callbacks. */
class KeywordChangeHandler(
    private val onKeywordChange: Function1<String, Unit>,
    private val onSuggestionsChange: Function1<String, Unit>
) : Function1<String, Unit> {
    /**
     * The keyword callback always runs before the suggestion callback, and both receive the same
     * string.
     */
    override fun invoke(str: String) {
        onKeywordChange.invoke(str)
        onSuggestionsChange.invoke(str)
    }
}
