/*
 * Draws one small trailing icon as a (Composer, Int) composable lambda, at a fixed 12dp size and
 * in the secondary text colour.
 */
package com.raltanix.app.presentation.screen.fungus

import util.ComposeHelpers
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors.TextSecondary
import icons.TrailingIcon
import app.text.TextProvider
import kotlin.jvm.functions.Function2

class IconLabelContent(
    private val s: TextProvider,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, p1: Int) {
        ComposeHelpers.emit(composer) {
            val imageVector1 = TrailingIcon.get()
            // The description comes from the text provider, so the icon is announced to
            // accessibility services in the current language rather than being treated as
            // decorative.
            val sCarto = s.trailingIconDescription()
            val tint = TextSecondary
            Icon(
                imageVector = imageVector1,
                contentDescription = sCarto,
                modifier = Modifier.size(12.dp),
                tint = tint
            )
        }
    }
}
