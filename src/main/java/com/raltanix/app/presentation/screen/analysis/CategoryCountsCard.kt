/*
 * Renders the category part of the value analysis: a header, then three stat cards for toxic,
 * edible and medicinal counts. The counts are derived from the shared rows of value and count on
 * each recomposition.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors
import icons.CategoryIcon

internal class CategoryCountsCard(
    private val valueData: MutableState<List<Map<String, Any>>>,
    private val texts: TextProvider,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope): Unit = with(scope) {
        IconTitleHeader(
            icon = CategoryIcon.icon(),
            title = texts.categoryTitle(),
            accent = ThemeColors.toxicColor,
        )
        Spacer(modifier = Modifier.height(14.dp))
        // "有毒" and "剧毒" both count as toxic
        val toxicCount = valueData.value
            .filter { (it.get("value") as? String) in listOf("有毒", "剧毒") }
            .sumOf { (it.get("count") as? Number)?.toInt() ?: 0 }
        // Unlike the toxic sum, find takes only the first row with this value, so a second
        // matching row is ignored. A missing row or a non-numeric count gives 0. A fractional
        // count such as 4.7 is truncated to 4.
        val edibleCount = valueData.value.find { it.get("value") == "食用" }
            ?.let { (it.get("count") as? Number)?.toInt() ?: 0 } ?: 0
        val medicinalCount = valueData.value.find { it.get("value") == "药用" }
            ?.let { (it.get("count") as? Number)?.toInt() ?: 0 } ?: 0

        // The three cards always appear in the order toxic, edible, medicinal, each with its own
        // theme color. A card is shown even when its count is 0.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            StatCard(label = texts.toxicLabel(), count = toxicCount, color = ThemeColors.toxicColor)
            StatCard(label = texts.edibleLabel(), count = edibleCount, color = ThemeColors.edibleColor)
            StatCard(label = texts.medicinalLabel(), count = medicinalCount, color = ThemeColors.medicinalColor)
        }
    }
}
