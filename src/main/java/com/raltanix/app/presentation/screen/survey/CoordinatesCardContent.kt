/*
 * Returns the card's body as a composable lambda with a ColumnScope receiver, picking its content
 * each time it composes. It chooses between the two based on whether the coordinate list is empty.
 * The recording flag and endpoint label pass straight through to the chosen child.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

// Card body: empty-state hint while no points exist, otherwise the track preview.
internal fun coordinatesCardContent(
    coordinates: List<TrackCoordinate>,
    isRecording: Boolean,
    endpointLabel: String,
    focusOnLatest: MutableState<Boolean>
): @Composable (ColumnScope) -> Unit = {
            if (coordinates.isEmpty()) {
                // RecordingIndicatorContent returns a composable lambda, and the trailing ()
                // invokes it within this lambda's composition.
                RecordingIndicatorContent(isRecording)()
            } else {
                // Reading focusOnLatest.value inside the lambda makes state changes recompose the
                // map; an aspect ratio of 0.86 gives a height of width/0.86, so 360 wide is about
                // 419 tall.
                TrackMapComposable(coordinates, focusOnLatest.value, endpointLabel,
                    Modifier.fillMaxWidth(1.0f).aspectRatio(0.86f)
                )
            }
        }
