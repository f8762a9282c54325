/*
 * Supplies the content of a button row as a function taking the row scope, the composer and an Int
 * of change flags, and draws one line of primary-coloured text from the text provider that is cut
 * with an ellipsis when too long.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextOverflow
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

class ActionButtonLabel(
    private val s: TextProvider
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        buttonScope: RowScope,
        composer: Composer,
        intValue: Int
    ) {
        util.ComposeHelpers.emit(composer) {
            // Draws the label unless the flags masked with 0x51 equal 16 and the composer is
            // skipping; in that case the whole group is skipped and nothing is redrawn.
            if ((intValue and 0x51) != 16 || !composer.skipping) {
                Text(
                    text = s.text235(),
                    color = ThemeColors.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
