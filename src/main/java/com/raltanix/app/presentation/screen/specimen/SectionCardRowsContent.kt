/*
 * Builds the label and value rows of the collection-site card from a SpecimenDetails and keeps
 * only fields that have non-blank text. The rows are laid out inside the caller's ColumnScope.
 * HabitInfoItem puts these rows in a SectionCard and calls SectionCardRowsContent with the card's
 * column scope.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.model.SpecimenDetails

internal class SectionCardRowsContent(
    private val details: SpecimenDetails,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope): Unit = with(scope) {
        // listOfNotNull drops every null or blank field, and the surviving rows keep this fixed
        // order. Habitat is also dropped when it equals collectHabitatValue; for example, if both
        // are "forest", only the first row appears.
        val rows = listOfNotNull(
            details.collectHabitatValue?.takeIf { it.isNotBlank() }?.let { "生境" to it },
            details.habitat
                ?.takeIf { it.isNotBlank() && it != details.collectHabitatValue }
                ?.let { "生境类型" to it },
            details.substrateValue?.takeIf { it.isNotBlank() }?.let { "基物" to it },
            details.habit?.takeIf { it.isNotBlank() }?.let { "习性" to it },
            details.valueValue?.takeIf { it.isNotBlank() }?.let { "价值" to it },
        )
        rows.forEachIndexed { index, (label, value) ->
            if (index > 0) {
                Spacer(modifier = Modifier.height(6.dp))
            }
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The fixed 56dp label width lines up all values in one column, whatever the label
                // length.
                Text(
                    text = label,
                    color = ThemeColors.labelColor,
                    fontSize = 12.sp,
                    modifier = Modifier.width(56.dp),
                )
                Text(
                    text = value,
                    color = ThemeColors.valueColor,
                    fontSize = 14.sp,
                )
            }
        }
    }
}

/** 采集地信息区域 */
@Composable
internal fun LazyItemScope.HabitInfoItem(s: SpecimenDetails) {
    // this is the card content's ColumnScope, which is passed on so the rows lay out in the card's
    // column.
    SectionCard(title = "采集地信息") { SectionCardRowsContent(s)(this) }
}
