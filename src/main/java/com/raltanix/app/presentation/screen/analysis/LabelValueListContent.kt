/*
 * Renders a list of label/value string pairs in one of two layouts, picked from the width the
 * enclosing BoxWithConstraints offers. When preserveLongValues is set and that width is under 440
 * dp, each pair becomes a full-width row with the label left and the value right. Otherwise all
 * pairs sit side by side as equal-width columns, value above label. Both layouts keep list order,
 * and an empty list gives an empty container.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors

@Composable
fun BoxWithConstraintsScope.LabelValueListContent(
    preserveLongValues: Boolean,
    items: List<Pair<String, String>>
) {
    // On narrow widths the items are stacked as label/value rows instead of side by side
    val tightGap = preserveLongValues && maxWidth.value < 440f
    // Example: with preserveLongValues true, a 400 dp width takes this stacked branch, while 480
    // dp, or the flag false, falls through to the side-by-side row.
    if (tightGap) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            items.forEach { item ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label's weight lets it take whatever width the value leaves, so a long
                    // label is cut with an ellipsis instead of pushing the value out.
                    Text(
                        text = item.first,
                        modifier = Modifier.weight(1f),
                        color = ThemeColors.LabelTextColor,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // With no weight, softWrap off and one line, the value keeps its natural width
                    // on a single line.
                    Text(
                        text = item.second,
                        color = ThemeColors.ValueTextColor,
                        fontSize = 26.sp,
                        fontWeight = FontWeight.Bold,
                        softWrap = false,
                        maxLines = 1
                    )
                }
            }
        }
        // Returning here stops the side-by-side row below from being drawn as well.
        return
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // Equal weights give each pair the same share of the width; three pairs take a third each.
        items.forEach { item ->
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val value = item.second
                val label = item.first
                // The value has no line limit here, so it may wrap in a narrow column, while the
                // label below stays to one ellipsized line.
                Text(
                    text = value,
                    color = ThemeColors.ValueTextColor,
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = label,
                    color = ThemeColors.LabelTextColor,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
