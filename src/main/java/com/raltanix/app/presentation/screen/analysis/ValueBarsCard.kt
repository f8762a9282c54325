/*
 * Draws the value distribution card: a header, then either an empty placeholder or one progress
 * bar row per value entry. Each row receives its label, its count, a total and the largest count,
 * with colors cycling through chartColors.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors
import icons.DistributionIcon

internal class ValueBarsCard(
    private val texts: TextProvider,
    private val valueData: MutableState<List<Map<String, Any>>>,
    private val total: MutableIntState,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope): Unit = with(scope) {
        IconTitleHeader(
            icon = DistributionIcon.icon(),
            title = texts.valueDistributionTitle(),
            accent = ThemeColors.secondaryAccent,
        )
        Spacer(modifier = Modifier.height(14.dp))
        if (valueData.value.isEmpty()) {
            EmptyCard()
        } else {
            // This branch only runs for a non-empty list, so the result is the largest count. For
            // counts 4, 6 and 2 it is 6, and it is 0 if every count is 0 or not numeric.
            val maxVal = valueData.value.maxOfOrNull { m ->
                (m.get("count") as? Number)?.toInt() ?: 0
            } ?: 1
            // A positive stored total wins; otherwise the counts are summed. With total 0 and
            // counts 4, 6 and 2, totalValue becomes 12. A total of 12 is kept as is, even if the
            // counts add up to something else.
            val totalValue = total.intValue.takeIf { it > 0 }
                ?: valueData.value.sumOf {
                    (it.get("count") as? Number)?.toInt() ?: 0
                }
            valueData.value.forEachIndexed { i, m ->
                val value = m.get("value") as? String ?: "未知"
                val count = (m.get("count") as? Number)?.toInt() ?: 0
                // Colors repeat once the rows outnumber the palette. With five colors, row index 6
                // uses color 1. A row with no string value gets a fixed fallback label, and a
                // non-numeric count becomes 0.
                ProgressBarRow(
                    value, count, totalValue, maxVal, chartColors[i % chartColors.size],
                )
            }
        }
    }
}
