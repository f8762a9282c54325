/*
 * Maps a survey to its clientUuid string; SurveyListKeyFunction applies it to each list item.
 */
package com.raltanix.app.presentation.screen.survey

import com.raltanix.app.data.local.PendingFieldSurvey

internal object SurveyClientUuidSelector : (PendingFieldSurvey) -> String {
    override fun invoke(survey: PendingFieldSurvey): String = survey.clientUuid
}
