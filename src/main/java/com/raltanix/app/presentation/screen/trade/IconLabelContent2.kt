/*
 * Composable content that draws an 18 dp icon from a drawable resource, tinted with
 * AppColors.IconTint and described by strings.iconDescription().
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Icon
import util.ComposeHelpers
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import com.raltanix.app.presentation.theme.AppColors
import app.text.TextProvider
import kotlin.jvm.internal.Lambda

class IconLabelContent2(val strings: TextProvider) :
    Lambda<Unit>(2), (androidx.compose.runtime.Composer, Int) -> Unit {
    override operator fun invoke(composer: androidx.compose.runtime.Composer, intStartFlags: Int) {
        // Mask 11 keeps bits 0, 1 and 3, and only a result of exactly 2 with a skipping composer
        // keeps the last output, so flags of 3 always redraw.
        if ((intStartFlags and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val description = strings.iconDescription()
            val tint = AppColors.IconTint
            ComposeHelpers.emit(composer) { Icon(painterResource(2131165317), description, modifier = Modifier.size(18.dp), tint = tint) }
        }
    }
}
