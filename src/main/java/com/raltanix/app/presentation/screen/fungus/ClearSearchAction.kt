/*
 * Resets the search by sending an empty string to the keyword callback first and then to the
 * suggestions callback.
 */
package com.raltanix.app.presentation.screen.fungus

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/** Clears the keyword and the suggestions. */
class ClearSearchAction(
    private val onKeywordChange: Function1<String, Unit>,
    private val onSuggestionsChange: Function1<String, Unit>
) : Function0<Unit> {
    override fun invoke() {
        onKeywordChange.invoke("")
        onSuggestionsChange.invoke("")
    }
}
