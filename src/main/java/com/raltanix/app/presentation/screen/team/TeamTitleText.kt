/*
 * Badge label that shows TextProvider.teamTag() in bold 10sp text, using the theme's badge text
 * color and 4dp by 1dp padding.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import util.ComposeHelpers
import androidx.compose.runtime.Composer
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider
import kotlin.jvm.functions.Function2

class TeamTitleText(
    private val texts: TextProvider
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Emits the text unless the masked change flags equal 2 and the composer allows skipping,
        // in which case it skips to the group end.
        if ((changed and 11) != 2 || !composer.skipping) {
            ComposeHelpers.emit(composer) { Text(texts.teamTag(), modifier = Modifier.padding(horizontal = 4.dp, vertical = 1.dp), color = ThemeColors.badgeTextColor, fontSize = 10.sp, fontWeight = FontWeight.Bold) }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
