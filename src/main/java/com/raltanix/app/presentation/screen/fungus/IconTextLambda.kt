/*
 * Draws a 16dp icon from a fixed drawable resource id, tinted with the theme's icon tint and
 * described by the TextProvider for accessibility, unless the composer can skip it.
 */
package com.raltanix.app.presentation.screen.fungus

import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Icon
import util.ComposeHelpers
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider
import kotlin.jvm.functions.Function2

/** 16dp icon drawn from a drawable resource. */
class IconTextLambda(
    private val s: TextProvider
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips when, of bits 0, 1 and 3, only bit 1 is set.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val description = s.iconDescription()
            val i = ThemeColors.IconTint
            ComposeHelpers.emit(composer) { Icon(painterResource(2131165317), description, modifier = Modifier.size(16.dp), tint = i) }
        }
    }
}
