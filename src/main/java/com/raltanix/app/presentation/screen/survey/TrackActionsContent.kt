/*
 * Passes the rename and delete callbacks straight to TrackActions, adding no layout or state of
 * its own.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.runtime.Composable

/**
 * Recomposes [TrackActions] with the same rename and delete callbacks.
 */
@Composable
internal fun TrackActionsContent(
    onRename: () -> Unit,
    onDeleteTrack: () -> Unit
) {
    SurveyActions(onRename, onDeleteTrack)
}
