/*
 * Renders a fungus name, taken from fungusDisplayName with the current composer, as single-line
 * chip text in the caller's foreground colour at 11sp medium weight.
 */
package com.raltanix.app.presentation.screen.fungus

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import util.ComposeHelpers
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.Fungus
import kotlin.jvm.functions.Function2

/** Chip text for a fungus. */
class FungusNameTextLambda(
    private val fungus: Fungus,
    private val chipFg: Long
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Mask 0xb keeps bits 0, 1 and 3; a result of 2 means only bit 1 is set, and with the
        // composer skipping the previous output is kept.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Color(Long) reads chipFg as packed ARGB.
            ComposeHelpers.emit(composer) { Text(fungusDisplayName(fungus, composer), modifier = Modifier.padding(horizontal = 10.dp, vertical = 3.dp), color = Color(chipFg), fontSize = 11.sp, fontWeight = FontWeight.Medium, maxLines = 1) }
        }
    }
}
