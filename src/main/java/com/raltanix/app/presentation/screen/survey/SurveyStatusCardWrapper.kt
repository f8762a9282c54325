/*
 * Forwards the status inputs to PointSummaryCard under other names: pointCount becomes index,
 * surveyStatus becomes status, latest becomes point and endpointLabel becomes latestLabel.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.runtime.Composable
import com.raltanix.app.data.local.PendingSurveyTrackPoint

@Composable
internal fun SurveyStatusCardWrapper(
    pointCount: Int,
    surveyStatus: String,
    latest: PendingSurveyTrackPoint?,
    endpointLabel: String
) {
    PointSummaryCard(
        index = pointCount,
        status = surveyStatus,
        point = latest,
        latestLabel = endpointLabel
    )
}
