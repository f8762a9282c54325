/*
 * A composable that forwards the latest track point and endpoint label to LatestPointInfo, which
 * does the rendering.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.runtime.Composable
import com.raltanix.app.data.local.PendingSurveyTrackPoint

@Composable
internal fun TrackPointDetailWrapper(latest: PendingSurveyTrackPoint, endpointLabel: String, changed: Int) {
    LatestPointInfo(latest = latest, endpointLabel = endpointLabel)
}
