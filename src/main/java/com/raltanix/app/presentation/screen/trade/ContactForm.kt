/*
 * Shows one label and value pair in a row. The label gets a fixed 70dp column in the secondary
 * text color. The value fills the rest in the caller's color. Top alignment keeps the label on the
 * first line when a long value wraps.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors

// 标签：值 的单行展示
@Composable
fun LabelValueRow(label: String, value: String, valueColor: Color) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp, vertical = 5.dp),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            "$label：",
            color = ThemeColors.secondaryText,
            fontSize = 13.sp,
            modifier = Modifier.width(70.dp)
        )
        // weight(1f) gives the value only the width left after the label column, so long text
        // wraps inside the row instead of overflowing it.
        Text(value, color = valueColor, fontSize = 13.sp, modifier = Modifier.weight(1f))
    }
}
