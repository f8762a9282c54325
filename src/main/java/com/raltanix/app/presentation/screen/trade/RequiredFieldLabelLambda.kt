/*
 * Draws a field label from the screen state, marked as required by a trailing asterisk.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.text.TradeScreenState

class RequiredFieldLabelLambda(
    private val state: TradeScreenState
) {
    @Composable
    operator fun invoke() {
        // Long labels are cut to one line ending in an ellipsis, and because the cut falls at the
        // end, the appended asterisk is the first thing hidden.
        Text(
            text = state.fieldLabelText() + " *",
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
