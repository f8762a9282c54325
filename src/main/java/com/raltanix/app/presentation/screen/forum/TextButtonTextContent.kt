/*
 * Button label that draws the confirm text from the text provider in the theme's confirm color;
 * the row scope is never read.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import util.ComposeHelpers
import androidx.compose.runtime.Composer
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

class TextButtonTextContent(
    private val texts: TextProvider
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(
        buttonScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // The label is skipped only when the flags masked with 0x51 equal 16 and the composer is
        // skipping; otherwise the text is drawn again.
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ComposeHelpers.emit(composer) { Text(texts.confirmLabel, color = ThemeColors.confirmTextColor) }
        }
    }
}
