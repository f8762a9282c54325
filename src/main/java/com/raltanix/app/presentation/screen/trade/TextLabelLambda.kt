/*
 * Single-line label from textProvider.labelText, cut with an ellipsis when it overflows.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextOverflow
import app.text.TextProvider

class TextLabelLambda(val textProvider: TextProvider) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, intValue: Int) {
        // With the masked flags at 2 and a skipping composer nothing is emitted; intValue 0x2
        // skips, 0xA does not.
        if ((intValue and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            util.ComposeHelpers.emit(composer) {
                Text(
                    text = textProvider.labelText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
