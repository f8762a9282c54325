/*
 * Renders the altitude card body inside a caller's column: a header with a mountain icon and
 * title, one ProgressBarRow per altitude item, then a legend row. It is an invocable object, so a
 * parent can hold it and pass it as column content. Every pass re-reads the shared altitudeData
 * state, while totalCount is fixed at construction and forwarded unchanged to each row.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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

class AltitudeCardContent(
    private val s: TextProvider,
    private val altitudeData: MutableState<List<AltitudeItem>>,
    private val totalCount: Int
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // Reading the state inside composition lets Compose re-run this content when the state's
        // value changes; the local shadows the field so the rest of the method uses one snapshot
        // of the list.
        val altitudeData = this.altitudeData.value
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_mountain),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = ThemeColors.iconTint
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = s.altitudeTitle(),
                color = ThemeColors.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        Column(
            modifier = Modifier.fillMaxWidth(1.0f)
        ) {
            // Bars are scaled against the largest value; 1 when there is no data
            val maxValue = altitudeData.maxOfOrNull { it.value } ?: 1.0f
            // Values and the maximum are truncated with toInt, so values 950.8 and 1200.5 give
            // rows of 950 and 1200 with maxValue 1200; an empty list draws no rows.
            altitudeData.forEach { item ->
                ProgressBarRow(
                    name = item.name,
                    value = item.value.toInt(),
                    totalMinutes = totalCount,
                    maxValue = maxValue.toInt(),
                    barColor = item.color
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(1.0f),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Only the first three items, in list order, get a legend entry; a shorter list shows
            // fewer and an empty one leaves the row blank.
            altitudeData.take(3).forEach { item ->
                LegendItem(
                    name = item.name,
                    color = item.color
                )
            }
        }
    }
}
