/*
 * Draws a titled list of substrate rows from shared state, with one progress row per entry in list
 * order, or an empty placeholder when the list has none. Each row takes its count from the count
 * key and its name from the substrate key. A fixed fallback name is used when that key is missing
 * or not a string.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Grass
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

class SubstrateBarsContent(
    private val s: TextProvider,
    private val substrateData: MutableState<List<Map<String, Any>>>,
    private val total: MutableIntState
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        IconTitleHeader(
            icon = Icons.Filled.Grass,
            title = s.substrateDistributionTitle(),
            accent = ThemeColors.SubstrateAccent
        )
        Spacer(Modifier.height(12.dp))
        val list = substrateData.value
        if (list.isEmpty()) {
            EmptyCard()
        } else {
            val maxVal = list.maxOfOrNull { (it["count"] as? Number)?.toInt() ?: 0 } ?: 1
            val totalCount = list.sumOf { (it["count"] as? Number)?.toInt() ?: 0 }
            // A positive shared total wins over the summed counts. With counts 3 and 5 and a total
            // of 0, rows are measured against 8.
            val totalCountFinal = if (total.intValue > 0) total.intValue else totalCount
            list.forEachIndexed { i, item ->
                val substrate = item["substrate"] as? String ?: "\u672a\u77e5"
                val count = (item["count"] as? Number)?.toInt() ?: 0
                // Colors cycle by row index, so the palette repeats once there are more rows than
                // colors.
                ProgressBarRow(
                    name = substrate,
                    value = count,
                    totalMinutes = totalCountFinal,
                    maxValue = maxVal,
                    barColor = substrateColors[i % substrateColors.size]
                )
            }
        }
    }
}
