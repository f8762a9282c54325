/*
 * Lists a specimen's identification fields as label and value rows inside a column. Only fields
 * that are non-null and not blank become rows, so when both are missing nothing is drawn. Each row
 * after the first is preceded by a 6 dp spacer.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.AppColors
import app.model.SpecimenDetails

@Composable
internal fun ColumnScope.VerdictSectionContent(specimen: SpecimenDetails) {
    // listOfNotNull drops each missing field. For example, a set identifyMethod with a blank
    // identifier gives one row and no spacer.
    val items = listOfNotNull(
        specimen.identifyMethod?.takeIf { it.isNotBlank() }?.let { "\u9274\u5b9a\u65b9\u6cd5" to it },
        specimen.identifier?.takeIf { it.isNotBlank() }?.let { "\u9274\u5b9a\u4eba" to it }
    )
    items.forEachIndexed { index, (label, value) ->
        if (index > 0) Spacer(modifier = Modifier.height(6.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The fixed 72 dp label width keeps the values aligned in one column across rows.
            Text(label, fontSize = 12.sp, color = AppColors.textSecondary, modifier = Modifier.width(72.dp))
            Text(
                value,
                fontSize = 13.sp,
                fontWeight = if (label == "\u9274\u5b9a\u72b6\u6001") FontWeight.Medium else FontWeight.Normal,
                color = if (label == "\u9274\u5b9a\u72b6\u6001") AppColors.success else AppColors.textPrimary
            )
        }
    }
}
