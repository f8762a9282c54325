/*
 * Renders a specimen's details inside a caller's column: a header with the display name, Latin
 * name and an identification badge, then the specimen code, a divider, and a list of labelled
 * collection fields. The isPublicView flag decides what is shown. When it is true, coordinates,
 * collector and altitude are hidden, and the location is passed through simplifyLocation. Each
 * optional field is left out when it is null or blank rather than shown empty.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.SpecimenDetails
import com.raltanix.app.presentation.theme.ThemeColors
import java.util.Locale

@Composable
internal fun ColumnScope.SpecimenInfoCardContent(
    identState: Int,
    specimen: SpecimenDetails,
    isPublicView: Boolean,
    collectorName: String
) {
    // The title falls back from the Chinese name to the Latin name, then to a
    // pending-identification placeholder, so blank strings count as missing at each step.
    val displayTitle = specimen.chineseName?.takeIf { it.isNotBlank() }
        ?: specimen.latinNameValue?.takeIf { it.isNotBlank() }
        ?: "（待鉴定）"

    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        // --- Species Header ---
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // A weight of 1f lets the name column take the width the badge leaves, so long names
            // wrap instead of pushing the badge off the row.
            Column(Modifier.weight(1f)) {
                Text(displayTitle, color = ThemeColors.TextPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                val latin = specimen.latinNameValue
                // The Latin line is skipped when it is blank, even when the title above already
                // fell back to that same Latin name.
                if (!latin.isNullOrBlank()) Text(
                    latin,
                    Modifier.padding(top = 2.dp),
                    color = ThemeColors.TextSecondary,
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Italic
                )
            }
            Spacer(Modifier.width(8.dp))
            // 身份徽标（使用 identState 参数）
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .background(when (identState) { 1 -> ThemeColors.Accent; 2 -> ThemeColors.Highlight; else -> ThemeColors.TextSecondary })
                    .padding(horizontal = 10.dp, vertical = 4.dp)
            ) {
                // Only the badge colour follows identState (1, 2 or anything else); the label text
                // comes from identifyStatusLabel on the specimen.
                Text(specimen.identifyStatusLabel, color = ThemeColors.Surface, fontSize = 11.sp, fontWeight = FontWeight.Medium)
            }
        }

        Spacer(Modifier.height(12.dp))
        // === 编号 ===
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .background(ThemeColors.Surface)
                    .padding(horizontal = 6.dp, vertical = 2.dp)
            ) {
                Text("编号", color = ThemeColors.TextSecondary, fontSize = 11.sp)
            }
            Spacer(Modifier.width(8.dp))
            // A null code shows a dash; an empty code is shown as empty text.
            Text(specimen.codeValue ?: "—", color = ThemeColors.TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.Medium)
        }
        Spacer(Modifier.height(10.dp))
        HorizontalDivider(thickness = 1.dp, color = ThemeColors.DividerColor)
        Spacer(Modifier.height(10.dp))

        // === 采集信息 ===
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            specimen.collectDateValue?.takeIf { it.isNotBlank() }?.let {
                // Only the first ten characters are kept, so a longer timestamp string is cut to
                // that length.
                LabeledValue("采集时间", it.take(10))
            }
            specimen.collectLocationValue?.takeIf { it.isNotBlank() }?.let {
                LabeledValue("采集地点", if (isPublicView) simplifyLocation(it) else it)
            }
            if (!isPublicView) {
                val lat = specimen.latitudeValue
                val lng = specimen.longitudeValue
                // Zero on either axis counts as no fix, so lat 31.2 with lng 0.0 hides the row.
                if (lat != null && lng != null && lat != 0.0 && lng != 0.0) {
                    // Locale.US forces a dot decimal separator, giving output like "31.200000,
                    // 121.500000" on any device locale.
                    LabeledValue("经纬度", "%.6f, %.6f".format(Locale.US, lat, lng))
                }
            }
            if (!isPublicView && collectorName.isNotBlank()) LabeledValue("采集人", collectorName)
            if (!isPublicView) {
                // The collection altitude is preferred over the general one. The row appears when
                // either is non-blank, so a blank collection altitude with a set general altitude
                // shows the general altitude.
                val h = specimen.collectAltitudeValue?.takeIf { it.isNotBlank() } ?: specimen.altitudeValue ?: ""
                if (!specimen.altitudeValue.isNullOrBlank() || !specimen.collectAltitudeValue.isNullOrBlank()) LabeledValue("海拔", h)
            }
        }
    }
}
