/*
 * Draws the body of a survey status card inside a column: a colored dot with a status label, then
 * a row with the point count and the latest point's time. The status string is matched exactly.
 * ACTIVE and PAUSED each get their own color and label, and any other value is shown as ended.
 * Only the time value depends on latest, and a null latest shows a placeholder.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltanix.app.data.local.PendingSurveyTrackPoint
import com.raltanix.app.presentation.theme.ThemeColors.warningColor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
internal fun ColumnScope.SurveyStatusCardContent(
    surveyStatus: String,
    pointCount: Int,
    latest: PendingSurveyTrackPoint?,
    endpointLabel: String
) {
    // The match is exact and case-sensitive, so "active" falls to the else branch and gets
    // borderColor.
    val statusColor = when (surveyStatus) {
        "ACTIVE" -> iconColor
        "PAUSED" -> warningColor
        else -> borderColor
    }
    // Uses the same branches as statusColor, so the dot and the label always agree.
    val statusLabel = when (surveyStatus) {
        "ACTIVE" -> "采集记录中"
        "PAUSED" -> "采集已暂停"
        else -> "采集已结束"
    }
    // Formats in the default locale and time zone as hours, minutes and seconds with no date, e.g.
    // 14:05:09. A null latest gives "--".
    val lastTimeLabel = latest?.let {
        SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date(it.observedAtEpochMillis))
    } ?: "--"
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(10.dp)
                    .background(statusColor, CircleShape)
            )
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = statusLabel,
                color = textColor,
                fontWeight = FontWeight.Bold
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // endpointLabel captions the time value, not the count, and both calls pass changed =
            // 0.
            LabeledValueWrapper(value = pointCount.toString(), label = "有效采集点", changed = 0)
            LabeledValueWrapper(value = lastTimeLabel, label = endpointLabel, changed = 0)
        }
    }
}
