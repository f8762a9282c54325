/*
 * Shows the trade screen's header text on a single line, ending in an ellipsis when it is too
 * long.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.text.TradeScreenState

class TradeHeaderTextContent(
    private val s: TradeScreenState
) {

    @Composable
    operator fun invoke() {
        Text(
            text = s.headerText(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
