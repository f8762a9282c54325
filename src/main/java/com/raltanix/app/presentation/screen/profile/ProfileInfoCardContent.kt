/*
 * Renders a summary card of the active export filters: a title from the text provider, then a row
 * with one chip for each filter that has a value. Blank filters produce no chip, so an empty
 * filter set shows only the title. The identified filter shows the caller-supplied identifiedLabel
 * rather than its own value.
 */
package com.raltanix.app.presentation.screen.profile

import com.raltanix.app.presentation.theme.ThemeColors.titleColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import app.text.TextProvider

class ProfileInfoCardContent(
    val textProvider: TextProvider,
    val identifiedLabel: String,
    val province: MutableState<String>,
    val orderName: MutableState<String>,
    val familyName: MutableState<String>,
    val dateFrom: MutableState<String>,
    val dateTo: MutableState<String>,
    val identified: MutableState<String>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = textProvider.filterSummaryTitle(),
                fontSize = 12.sp,
                color = titleColor,
                fontWeight = FontWeight.Medium
            )
            Spacer(Modifier.height(8.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                if (province.value.isNotBlank()) ToggleChip(province.value)
                // The order and family chips put a short prefix before the value.
                if (orderName.value.isNotBlank()) ToggleChip("目: ${orderName.value}")
                if (familyName.value.isNotBlank()) ToggleChip("科: ${familyName.value}")
                // One chip covers the date range and appears when either end is set. With only
                // dateTo = X the chip reads "... ~ X", and with only dateFrom = X it reads "X ~
                // ...".
                if (dateFrom.value.isNotBlank() || dateTo.value.isNotBlank()) {
                    val start = if (dateFrom.value.isEmpty()) "..." else dateFrom.value
                    val end = if (dateTo.value.isNotEmpty()) dateTo.value else "..."
                    ToggleChip("$start ~ $end")
                }
                // Tests the state's value but displays the label passed in, so the chip text does
                // not follow the value.
                if (identified.value.isNotBlank()) ToggleChip(identifiedLabel)
            }
        }
    }
}
