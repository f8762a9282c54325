/*
 * Draws the survey screens' cards: the current survey's card, a finished survey's card and the
 * latest track point's card. The two survey cards open the track on tap and pass their callbacks
 * to content composables that draw the info and buttons. All cards share one container colour.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltanix.app.data.local.PendingFieldSurvey
import com.raltanix.app.data.local.PendingSurveyTrackPoint
import com.raltanix.app.presentation.theme.ThemeColors

// Pieces of the survey list and detail that their fragments call and the first commit lacks.

internal val SurveyAccentColor = ThemeColors.Primary
internal val CardContainerColor = ThemeColors.Surface

/**
 * When called during composition, reading the state's value makes the caller recompose when the
 * flag changes.
 */
internal fun isDeleting(state: MutableState<Boolean>): Boolean = state.value

/** The current (active or paused) survey's card: info, rename/delete, pause/resume and finish. */
@Composable
internal fun SurveyItem(
    survey: PendingFieldSurvey,
    onOpenTrack: () -> Unit,
    onDelete: () -> Unit,
    onPause: () -> Unit,
    onResume: () -> Unit,
    onFinish: () -> Unit,
    onRename: () -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClickLabel = "查看采集点", onClick = onOpenTrack),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = CardContainerColor),
    ) {
        // Status is compared by exact string, so any status other than "ACTIVE" or "PAUSED" passes
        // false for both flags.
        SurveyCardContent(survey.status == "ACTIVE", survey.status == "PAUSED", survey, onRename, onDelete, onPause, onResume, onFinish)
    }
}

/** A finished survey's card: info with rename and delete. */
@Composable
internal fun HistorySurveyItem(survey: PendingFieldSurvey, onOpenTrack: () -> Unit, onDelete: () -> Unit, onRename: () -> Unit) {
    // The content is rebuilt only when the survey or either callback instance changes; onOpenTrack
    // is used only by the card's click, so it is not a key.
    val content = remember(survey, onDelete, onRename) { SurveyCardContent2(survey, onRename, onDelete) }
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClickLabel = "查看采集点", onClick = onOpenTrack),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = CardContainerColor),
    ) { content(this) }
}

/** The latest accepted point: its time, accuracy and coordinates. */
@Composable
internal fun LatestPointInfo(latest: PendingSurveyTrackPoint?, endpointLabel: String) {
    // No card is drawn until a point exists.
    if (latest == null) return
    // Decryption runs once per point, and any failure is caught, leaving the coordinate null
    // instead of throwing during composition.
    val coordinate = remember(latest) { runCatching { latest.decryptLatitude() to latest.decryptLongitude() }.getOrNull() }
    Card(shape = RoundedCornerShape(18.dp), colors = CardDefaults.cardColors(containerColor = CardContainerColor)) {
        TrackPointDetailContent(endpointLabel, latest, coordinate)
    }
}
