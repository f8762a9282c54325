/*
 * Shows the provider's summary text at 12sp, as an object that fits any no-argument composable
 * slot.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.text.TextProvider

class SummaryTextContent(
    private val texts: TextProvider,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(texts.summaryText(), fontSize = 12.sp)
    }
}
