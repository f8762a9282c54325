/*
 * Renders a detailed altitude list into a caller's column: a heading, then one row per item with a
 * colored square and the name on the left, and the value with its unit on the right. Like the card
 * content, it is an invocable object that reads the shared altitudeData state on each composition.
 * It lists every item rather than a subset.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

class AltitudeLegendContent(
    private val altitudeData: MutableState<List<AltitudeItem>>,
    private val s: TextProvider
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        Text(
            text = s.altitudeDetailTitle(),
            color = ThemeColors.textPrimary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Each invocation reads the state's current list, so a new value recomposes these rows; an
        // empty list leaves only the heading.
        this.altitudeData.value.forEach { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A sized Spacer with a rounded background acts as the color swatch, using the
                    // same item color the card passes as barColor.
                    Spacer(
                        modifier = Modifier
                            .size(12.dp)
                            .background(color = item.color, shape = RoundedCornerShape(2.dp))
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = item.name,
                        color = ThemeColors.textSecondary,
                        fontSize = 14.sp
                    )
                }
                // The value is truncated toward zero and joined to the unit with no space, so
                // 1523.9 becomes 1523 followed by altitudeUnit(); the ellipsis keeps long text on
                // one line.
                Text(
                    text = "${item.value.toInt()}${s.altitudeUnit()}",
                    color = ThemeColors.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
