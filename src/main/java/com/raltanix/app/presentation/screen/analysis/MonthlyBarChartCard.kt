/*
 * Shows a header row with an accent icon and the monthly count title, then one ProgressBarRow per
 * month beneath it. The list is read from monthlyData.value during composition, so assigning a new
 * list recomposes the rows. The largest value in the list sets the scale that every row is drawn
 * against, and totalCount goes unchanged to each row.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

@Composable
internal fun ColumnScope.MonthlyBarChartCard(
    s: TextProvider,
    monthlyData: MutableState<List<MonthlyCount>>,
    totalCount: Int,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(R.drawable.ic_strokedrawable_dim_40dp),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = ThemeColors.Accent,
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = s.monthlyCountTitle(),
            color = ThemeColors.TextPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
    }
    Spacer(Modifier.height(24.dp))
    Column(modifier = Modifier.fillMaxWidth()) {
        // Largest monthly value scales the bars; 1 when there is no data
        val maxValue = monthlyData.value.maxOfOrNull { it.value } ?: 1f
        // Each row's value and the maximum are both truncated by toInt, so a largest value of 7.8
        // reaches every row as 7. An empty list draws no rows.
        monthlyData.value.forEach { item ->
            ProgressBarRow(
                item.month,
                item.value.toInt(),
                totalCount,
                maxValue.toInt(),
                ThemeColors.Accent,
            )
        }
    }
}
