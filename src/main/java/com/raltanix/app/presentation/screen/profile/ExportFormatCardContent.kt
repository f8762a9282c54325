/*
 * Renders an export-format picker: a title from the TextProvider, then a row of two fixed options,
 * each drawn as a rounded, bordered chip. The selection lives in the shared exportFormat state,
 * and highlighting is worked out again on each recomposition by comparing that state with each
 * option's key. Taps go to a remembered ExportFormatSelectAction, which writes the option's key
 * into the shared state.
 */
package com.raltanix.app.presentation.screen.profile

import com.raltanix.app.presentation.theme.Constants
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

// Card body with the selectable export formats; picking one clears the generated link
class ExportFormatCardContent(
    private val exportFormat: MutableState<String>,
    private val generatedUrl: MutableState<String>,
    private val s: TextProvider
) {
    @Composable
    operator fun invoke(card: ColumnScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 16.dp)
        ) {
            Text(
                text = s.exportFormatTitle(),
                color = Constants.titleColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(modifier = Modifier.height(10.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Each pair is an option key and its visible label. Only the key is compared with
                // exportFormat and stored in it.
                for ((fmt, label) in listOf(
                    "csv" to "📊 CSV（通用）",
                    "xlsx" to "📋 Excel"
                )) {
                    // For example, with exportFormat holding "xlsx", the csv chip gets selected =
                    // false and the Excel chip gets true. Any other stored value leaves both chips
                    // unselected.
                    val selected = exportFormat.value == fmt
                    // When selected, both the border and the fill switch to the accent color, so
                    // the chip shows as a solid block. Clip comes first so the background keeps
                    // the rounded corners.
                    val optionModifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .border(
                            1.dp,
                            if (selected) Constants.accentColor else Constants.borderColor,
                            RoundedCornerShape(8.dp)
                        )
                        .background(if (selected) Constants.accentColor else ThemeColors.optionBackground)
                    // Keyed on both states and the option key, so the same action instance is
                    // reused across recompositions and rebuilt only when one of them changes.
                    val onSelect = remember(exportFormat, fmt, generatedUrl) {
                        ExportFormatSelectAction(
                            fmt = fmt,
                            exportFormat = exportFormat,
                            generatedUrl = generatedUrl
                        )
                    }
                    // clickable comes before padding, so the whole padded area of the chip takes
                    // taps.
                    Box(
                        modifier = optionModifier
                            .clickable(onClick = onSelect)
                            .padding(horizontal = 18.dp, vertical = 10.dp)
                    ) {
                        // The label's color and weight follow selected, so the text stays readable
                        // on the accent fill.
                        Text(
                            text = label,
                            color = if (selected)
                                ThemeColors.onAccent
                            else
                                Constants.secondaryTextColor,
                            fontSize = 13.sp,
                            fontWeight = if (selected)
                                FontWeight.Bold
                            else
                                FontWeight.Normal
                        )
                    }
                }
            }
        }
    }
}
