/*
 * Does the same forwarding as TrackPointDetailWrapper, passing latest and endpointLabel on to
 * LatestPointInfo for display.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.runtime.Composable
import com.raltanix.app.data.local.PendingSurveyTrackPoint

@Composable
internal fun TrackPointDetailWrapperCopy(latest: PendingSurveyTrackPoint, endpointLabel: String, changed: Int) {
    LatestPointInfo(latest = latest, endpointLabel = endpointLabel)
}
