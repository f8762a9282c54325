/*
 * Draws the subtitle from the text provider at 14 sp in the theme's subtitle color, reusing the
 * earlier output when nothing changed.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import util.ComposeHelpers
import androidx.compose.runtime.Composer
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

class SubtitleTextContent(
    private val texts: TextProvider
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {

        // The group is skipped only when the masked flags equal 2 and the composer is skipping;
        // otherwise the text is drawn again.
        if (changed and 0xB == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {

            val fontSize = 14.sp

            ComposeHelpers.emit(composer) { Text(texts.subtitle, color = ThemeColors.subtitleTextColor, fontSize = fontSize) }
        }
    }
}
