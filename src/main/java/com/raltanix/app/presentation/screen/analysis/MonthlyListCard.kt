/*
 * Lists each month's count as a label-and-value row under a section title, in the same order as
 * monthlyData.value. The state is read during composition, so a new list recomposes the rows. An
 * empty list leaves only the title and the spacer.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

@Composable
internal fun ColumnScope.MonthlyListCard(
    s: TextProvider,
    monthlyData: MutableState<List<MonthlyCount>>,
) {
    Text(
        text = s.monthlyDetailTitle(),
        color = ThemeColors.TextPrimary,
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
    )
    Spacer(Modifier.height(12.dp))
    monthlyData.value.forEach { item ->
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = item.month,
                color = ThemeColors.TextSecondary,
                fontSize = 14.sp,
            )
            // The float value is truncated with toInt before formatCount joins it with the
            // localized unit, so 12.9 shows as 12. A long result is cut to one line with an
            // ellipsis rather than wrapping beside the month label.
            Text(
                text = formatCount(item.value.toInt(), s.countUnit()),
                color = ThemeColors.TextPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
