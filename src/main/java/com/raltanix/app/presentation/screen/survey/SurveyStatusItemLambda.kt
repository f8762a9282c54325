package com.raltanix.app.presentation.screen.survey

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp

/** List item showing the collected coordinates inside a card. */
internal fun surveyStatusItemLambda(
    coordinates: List<TrackCoordinate>,
    isRecording: Boolean,
    endpointLabel: String,
    focusOnLatest: MutableState<Boolean>,
): @Composable (LazyItemScope) -> Unit = {
    Card(
        shape = RoundedCornerShape(22.dp),
        colors = CardDefaults.cardColors(containerColor = CardContainerColor),
        content = {
            coordinatesCardContent(coordinates, isRecording, endpointLabel, focusOnLatest)(this)
        },
    )
}
