/*
 * Builds a padded card section with a title and a row of format chips. Tapping a chip writes its
 * value into exportFormat and empties generatedUrl, so any link made for the earlier format is
 * discarded. The option list holds one entry, so one chip is drawn. A selected chip gets the
 * accent border and background with bold on-accent text. Other chips use the unselected border,
 * background and text colours.
 */
package com.raltanix.app.presentation.screen.trade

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

@Composable
internal fun ColumnScope.ExportFormatCardContent(s: TextProvider, exportFormat: MutableState<String>, generatedUrl: MutableState<String>) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp)) {
        Text(s.exportFormatTitle(), color = TradeColors.Title, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(10.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // Each pair is the value stored on tap and the label shown on the chip.
            listOf("csv" to "CSV（可用 Excel 打开）").forEach { (value, label) ->
                val isSelected = value == "csv"
                // Clip comes first so the background is cut to the 8 dp rounded corners the border
                // also uses. Padding comes after clickable, so the tap area covers the whole chip,
                // padding included.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .border(1.dp, if (isSelected) ThemeColors.Accent else TradeColors.UnselectedBorder, RoundedCornerShape(8.dp))
                        .background(if (isSelected) ThemeColors.Accent else ThemeColors.UnselectedBackground)
                        .clickable { exportFormat.value = value; generatedUrl.value = "" }
                        .padding(horizontal = 18.dp, vertical = 10.dp)
                ) {
                    // Text colour and weight follow the same isSelected flag as the border and
                    // background.
                    Text(label, fontSize = 13.sp, color = if (isSelected) ThemeColors.OnAccent else TradeColors.UnselectedText, fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal)
                }
            }
        }
    }
}
