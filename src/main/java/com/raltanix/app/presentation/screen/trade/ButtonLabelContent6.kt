/*
 * Draws one bold 14sp label from the text provider's text413 string, for use inside a row.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.text.TextProvider

/**
 * 按钮内容
 */
@Composable
private fun androidx.compose.foundation.layout.RowScope.ButtonLabelContent6(textProvider: TextProvider) {
    Text(textProvider.text413(), fontSize = 14.sp, fontWeight = FontWeight.Bold)
}
