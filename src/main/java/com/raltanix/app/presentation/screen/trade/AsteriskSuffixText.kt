package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.text.TradeScreenState

// Single-line label with a trailing " *" marking a required field.
fun AsteriskSuffixText(
    state: TradeScreenState,
): @Composable () -> Unit = {
    Text(
        text = "${state.getLabel()} *",
        maxLines = 1,
        softWrap = false,
        overflow = TextOverflow.Ellipsis,
    )
}
