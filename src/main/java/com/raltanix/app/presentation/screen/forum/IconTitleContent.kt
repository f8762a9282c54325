/*
 * Draws the header icon at 22 dp, with the header description from the text provider and the
 * theme's header tint, reusing the earlier output when nothing changed.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Icon
import util.ComposeHelpers
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

class IconTitleContent(
    private val texts: TextProvider
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {

        // The masked flags must equal 2 and the composer must be skipping for the group to be
        // skipped; any other combination draws the icon again.
        if (changed and 0xB == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {

            ComposeHelpers.emit(composer) { Icon(painterResource(2131165310), texts.headerIconDescription, modifier = Modifier.size(22.dp), tint = ThemeColors.headerIconTint) }
        }
    }
}
