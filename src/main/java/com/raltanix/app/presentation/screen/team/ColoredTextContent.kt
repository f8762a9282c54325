/*
 * Draws a short label in the given color as bold 10sp text with 6dp of horizontal and 2dp of
 * vertical padding, private to this file.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
private fun ColoredTextContent(text: String, textColor: Color) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
        color = textColor,
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold
    )
}
