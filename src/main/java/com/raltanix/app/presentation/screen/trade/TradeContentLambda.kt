/*
 * Composable that shows the text provider's label text in a single Text element.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

@Composable
fun TradeContentLambda(textProvider: TextProvider) {
    Text(textProvider.getLabelText())
}
