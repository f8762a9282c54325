package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.y0_2
import androidx.compose.material3.Z5
import androidx.compose.runtime.Composer
import androidx.compose.ui.h_2
import androidx.compose.ui.text.font.p_2
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider
import G.c_2
import kotlin.jvm.functions.Function2

/**
 * Team tag text, emitted again unless the caller reports no change and the composer may skip.
 */
class TeamTitleText(
    private val texts: TextProvider
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) != 2 || !composer.skipping) {
            // The tag uses badgeTextColor; the modifier takes both 4f and 1f values.
            Z5.b(
                texts.teamTag(), y0_2.h(h_2.a_2.b, 4f, 1f), ThemeColors.badgeTextColor, c_2.Z(10), null, p_2.p,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 131024
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
