/*
 * Draws the detail block for one track point as a padded column. It shows a bold endpoint label,
 * then a line with the recording time and horizontal accuracy, and, only when coordinates are
 * given, the latitude, longitude and provider.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltanix.app.data.local.PendingSurveyTrackPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
internal fun TrackPointDetailContent(
    endpointLabel: String,
    latest: PendingSurveyTrackPoint,
    coordinate: Pair<Double, Double>?
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Text(text = endpointLabel, color = SurveyAccentColor, fontWeight = FontWeight.Bold)
        // Formats the time as 24-hour HH:mm:ss using the device's default locale and time zone.
        val timeText = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date(latest.observedAtEpochMillis))
        // Accuracy is rounded to whole metres, so 4.6 becomes ±5 m. A null accuracy falls back to
        // a fixed placeholder string.
        val accuracyText = latest.horizontalAccuracyMeters?.let { String.format(Locale.getDefault(), "±%.0f m", it.toFloat()) }
            ?: "未知"
        Text(
            text = "记录时间 " + timeText + " · 精度 " + accuracyText,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
        // Coordinates use Locale.US so the decimal separator is always a dot, with six decimals;
        // for example, 31.2304 prints as 31.230400. When coordinate is null the whole line is left
        // out.
        coordinate?.let { (lat, lon) ->
            Text(
                text = String.format(Locale.US, "%.6f", lat) + ", " +
                    String.format(Locale.US, "%.6f", lon) + " · " + latest.provider,
                color = SurveyAccentColor,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
