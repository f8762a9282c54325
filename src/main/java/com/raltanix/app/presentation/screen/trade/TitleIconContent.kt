/*
 * Supplies the title icon as composable content. Its invoke passes the composer to
 * ComposeHelpers.emit and draws a drawable resource tinted with the primary theme color, with a
 * content description for accessibility.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

internal class TitleIconContent(private val s: TextProvider) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        util.ComposeHelpers.emit(composer) {
            Icon(
                painter = androidx.compose.ui.res.painterResource(id = 2131165297),
                contentDescription = s.titleIconDescription(),
                tint = ThemeColors.Primary
            )
        }
    }
}
