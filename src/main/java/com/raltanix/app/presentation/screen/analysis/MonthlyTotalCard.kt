/*
 * Puts a trend section title above MonthlyBarChart, handing the chart the current month list and
 * the shared TextMeasurer it uses for its labels.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

@Composable
internal fun ColumnScope.MonthlyTotalCard(
    s: TextProvider,
    textMeasurer: TextMeasurer,
    monthlyData: MutableState<List<MonthlyCount>>,
) {
    Text(
        text = s.monthlyTrendTitle(),
        color = ThemeColors.TextPrimary,
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
    )
    Spacer(Modifier.height(16.dp))
    // Reading monthlyData.value here subscribes this composable, so replacing the list redraws the
    // chart with the new data.
    MonthlyBarChart(data = monthlyData.value, textMeasurer = textMeasurer)
}
