/*
 * Shows a track preview card for the coordinates. It passes focusOnLatest as isRecording and
 * endpointLabel as trackActionLabel, and forwards the modifier unchanged.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun TrackMapComposable(
    coordinates: List<TrackCoordinate>,
    focusOnLatest: Boolean,
    endpointLabel: String,
    modifier: Modifier = Modifier
) {
    TrackPreviewCard(
        points = coordinates,
        isRecording = focusOnLatest,
        trackActionLabel = endpointLabel,
        modifier = modifier
    )
}
