/*
 * Button label that draws the cancel text from the text provider with default styling, reusing the
 * earlier output when nothing changed.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import util.ComposeHelpers
import androidx.compose.runtime.Composer
import app.text.TextProvider

class TextButtonLabelContent(
    private val texts: TextProvider
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(
        buttonScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // This is the skip test turned around: the text is drawn unless the masked flags equal 16
        // while the composer is skipping.
        if (changed and 0x51 != 16 || !composer.skipping) {
            ComposeHelpers.emit(composer) { Text(texts.cancelLabel) }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
