/*
 * Draws the text button's label, read from the TextProvider, in the theme's text-button colour,
 * unless the change flags and the composer allow the work to be skipped.
 */
package com.raltanix.app.presentation.screen.fungus

import androidx.compose.material3.Text
import util.ComposeHelpers
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider
import kotlin.jvm.functions.Function3

/** Label of a text button. */
class ButtonTextLambda(
    private val s: TextProvider
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(textButton: RowScope, composer: Composer, changed: Int) {
        // Of bits 0, 4 and 6, only bit 4 may be set, and the composer must be skipping, for the
        // old output to be kept.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ComposeHelpers.emit(composer) { Text(s.textButtonLabel(), color = ThemeColors.TextButtonColor) }
        }
    }
}
