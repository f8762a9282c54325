/*
 * Renders the primary button label from the text provider as a bold 15sp Text.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.text.TextProvider

/**
 * The RowScope receiver lets this be placed as the content of a Material button row.
 */
@Composable
private fun RowScope.ButtonLabelContent5(s: TextProvider) {
    Text(
        s.primaryButtonLabel(),
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold
    )
}
