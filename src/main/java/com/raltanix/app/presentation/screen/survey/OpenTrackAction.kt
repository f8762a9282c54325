/*
 * Click handler that opens the track screen for one survey by navigating to a route ending in its
 * client UUID.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.navigation.NavController
import com.raltanix.app.data.local.PendingFieldSurvey

class OpenTrackAction(
    private val navController: NavController,
    private val survey: PendingFieldSurvey,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("field_surveys/track/" + survey.clientUuid)
    }
}
