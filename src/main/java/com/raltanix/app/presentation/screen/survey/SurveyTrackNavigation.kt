/*
 * When invoked, navigates to the track route of the captured survey, which is built as
 * field_surveys/track/ followed by its clientUuid, with no escaping.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.navigation.NavController
import com.raltanix.app.data.local.PendingFieldSurvey

internal class SurveyTrackNavigation(
    private val navController: NavController,
    private val survey: PendingFieldSurvey
) : () -> Unit {
    override fun invoke() {
        navController.navigate("field_surveys/track/${survey.clientUuid}")
    }
}
