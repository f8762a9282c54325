/*
 * Gives the content type for the item at an index; after looking up items[index], the result is
 * always null.
 */
package com.raltanix.app.presentation.screen.survey

import com.raltanix.app.data.local.PendingFieldSurvey

internal class SurveyListContentTypeFunction(
    private val items: List<PendingFieldSurvey>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = NullContentTypeSelector(items[index])
}
