/*
 * Lays out one pending survey's card body as a padded column. It has a header row with the survey
 * info and track actions, then a row of two equal-width buttons, shown only while recording or
 * paused. The active flag picks both the pause/resume click handler and its glyph, so the two
 * always match. Paused only controls whether the button row is shown.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltanix.app.data.local.PendingFieldSurvey
import com.raltanix.app.presentation.theme.ThemeColors.FinishButtonColor

/**
 * Card contents for a pending survey: its info with the rename and delete actions and,
 * while a track is recording or paused, the pause/resume and finish buttons.
 */
@Composable
internal fun ColumnScope.SurveyCardContent(
    active: Boolean,
    paused: Boolean,
    survey: PendingFieldSurvey,
    onRename: () -> Unit,
    onDeleteTrack: () -> Unit,
    onPause: () -> Unit,
    onResume: () -> Unit,
    onFinish: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 14.0.dp, vertical = 16.0.dp),
        verticalArrangement = Arrangement.spacedBy(14.0.dp), horizontalAlignment = Alignment.Start) {
        Row(horizontalArrangement = Arrangement.spacedBy(6.0.dp), verticalAlignment = Alignment.CenterVertically) {
            // Weight 1 gives the info all the width left after TrackActions has measured itself.
            SurveyModifierContent(survey, Modifier.weight(1.0F))()
            SurveyActionsContent(survey, {}, onDeleteTrack, onRename)()
        }
        // If both flags are true, active is checked first, so the row shows pause. If both are
        // false, no controls are drawn.
        if ((active || paused)) Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.0.dp)
        ) {
            // Equal weights split the row evenly, and the 48 dp minimum keeps both buttons at
            // least that tall whatever their content.
            FilledTonalButton(
                onClick = if (active) onPause else onResume,
                modifier = Modifier.weight(1.0F).heightIn(min = 48.0.dp)
            ) {
                PauseResumeIconContent(active)
            }
            // Only the content color is overridden, which tints the finish button's contents with
            // FinishButtonColor.
            OutlinedButton(
                onClick = onFinish,
                modifier = Modifier.weight(1.0F).heightIn(min = 48.0.dp),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = FinishButtonColor),
                content = SurveyComposables.endCollectionOutlinedButton
            )
        }
    }
}
