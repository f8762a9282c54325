/*
 * Shows the TextProvider's title text at 12sp, skipping recomposition when, of bits 0, 1 and 3,
 * only bit 1 is set and the composer is skipping.
 */
package com.raltanix.app.presentation.screen.fungus

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.text.TextProvider
import androidx.compose.ui.unit.sp
import kotlin.jvm.functions.Function2
import util.ComposeHelpers

/** Small title text. */
class TitleTextLambda(
    private val s: TextProvider
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ComposeHelpers.emit(composer) { Text(s.titleText(), fontSize = 12.sp) }
        }
    }
}
