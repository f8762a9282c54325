/*
 * Shows the trade label from the text provider on one line, ellipsized when it is too long.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.text.TextProvider

@Composable
private fun TradeLabelContent(textProvider: TextProvider) {
    Text(
        text = textProvider.tradeLabel(),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
