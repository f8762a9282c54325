/*
 * Draws the text button's label from the text provider in 13 sp bold type.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.text.TextProvider

@Composable
private fun RowScope.TextButtonLabel4(s: TextProvider) {
    // With maxLines = 1 and Ellipsis, a long label ends in an ellipsis instead of wrapping, so the
    // row keeps a single line of height.
    Text(
        text = s.textButtonLabel(),
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
