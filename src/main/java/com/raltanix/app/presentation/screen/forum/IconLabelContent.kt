/*
 * Draws the label icon with its text-provider description and the theme's label tint, reusing the
 * earlier output when nothing changed.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Icon
import util.ComposeHelpers
import androidx.compose.runtime.Composer
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

class IconLabelContent(
    private val texts: TextProvider
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {

        // Masking with 0xB gives 2 only when bit 1 is set and bits 0 and 3 are clear; only then,
        // with a skipping composer, is the icon left undrawn.
        if (changed and 0xB == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {

            ComposeHelpers.emit(composer) { Icon(painterResource(2131165313), texts.labelIconDescription, tint = ThemeColors.labelIconTint) }
        }
    }
}
