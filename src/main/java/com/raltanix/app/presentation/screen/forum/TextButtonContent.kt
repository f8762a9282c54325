/*
 * Button label that draws the cancel text from the text provider at 14 sp in the theme's action
 * color; the row scope is never read.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import util.ComposeHelpers
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

class TextButtonContent(
    private val texts: TextProvider
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(
        buttonScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Masking with 0x51 gives 16 only when bit 4 is set and bits 0 and 6 are clear; only then,
        // with a skipping composer, is the label left undrawn.
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {

            val fontSize = 14.sp

            ComposeHelpers.emit(composer) { Text(texts.cancelLabel, color = ThemeColors.actionTextColor, fontSize = fontSize) }
        }
    }
}
