/*
 * Draws a titled horizontal bar chart of up to eight species from a shared map of species to
 * counts. The map is read during composition, so replacing it redraws the chart. Each row shows
 * the name in a fixed-width column and a rounded track. The track's fill is scaled against the
 * largest count, and the count and unit text sit over it. Values that are not numbers count as
 * zero.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Science
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

class SpeciesBarsContent(
    private val substrateSpecies: MutableState<Map<String, Any>>,
    private val s: TextProvider
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        IconTitleHeader(
            icon = Icons.Filled.Science,
            title = s.substrateSpeciesTitle(),
            accent = ThemeColors.SpeciesAccent
        )
        Spacer(Modifier.height(12.dp))
        // Highest counts come first and only eight are kept. Non-number values sort as 0, and a
        // number such as 2.7 truncates to 2. The sort is stable, so tied entries keep the map's
        // order.
        val topSpecies = substrateSpecies.value.entries
            .sortedByDescending { (it.value as? Number)?.toInt() ?: 0 }
            .take(8)
        // The largest shown count is the full-width reference. The fallback of 1 applies only to
        // an empty map, which draws no rows. It is 0 when every value is non-numeric.
        val maxVal = topSpecies.maxOfOrNull { (it.value as? Number)?.toInt() ?: 0 } ?: 1
        topSpecies.forEachIndexed { _, (species, value) ->
            val count = (value as? Number)?.toInt() ?: 0
            // Share of the largest count: counts 10 and 5 give fractions 1.0 and 0.5. The guard
            // keeps an all-zero list from dividing by zero.
            val fraction = if (maxVal > 0) count.toFloat() / maxVal else 0f
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Names wider than the 80 dp column are cut to one line with an ellipsis, so every
                // track starts at the same x.
                Text(
                    text = species,
                    modifier = Modifier.width(80.dp),
                    color = ThemeColors.LabelTextColor,
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(Modifier.width(8.dp))
                // The track takes the rest of the row. The fill and the text are stacked inside
                // it, fill first, so the text is drawn over the fill.
                Box(
                    modifier = Modifier.weight(1f).height(18.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(ThemeColors.TrackColor)
                ) {
                    // Keep a minimal visible bar even for very small counts
                    Box(
                        modifier = Modifier.fillMaxWidth(fraction.coerceIn(0.02f, 1f)).fillMaxHeight()
                            .clip(RoundedCornerShape(4.dp))
                            .background(ThemeColors.BarFill)
                    )
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // The two leading spaces push the text off the track's left edge. It is
                        // drawn in the label text color.
                        Text(
                            text = "  $count${s.countUnit()}",
                            color = ThemeColors.LabelTextColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }
}
