/*
 * Gives the key for the item at an index as that survey's clientUuid, so keys follow items rather
 * than positions.
 */
package com.raltanix.app.presentation.screen.survey

import com.raltanix.app.data.local.PendingFieldSurvey

internal class SurveyListKeyFunction(
    private val items: List<PendingFieldSurvey>
) : (Int) -> String {
    override fun invoke(index: Int): String = SurveyClientUuidSelector(items[index])
}
