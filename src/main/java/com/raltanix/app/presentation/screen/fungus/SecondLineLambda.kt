/*
 * Shows the TextProvider's second-line text at 12sp, skipping when only bit 1 of bits 0, 1 and 3
 * is set and the composer is skipping.
 */
package com.raltanix.app.presentation.screen.fungus

import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import util.ComposeHelpers
import androidx.compose.runtime.Composer
import app.text.TextProvider
import kotlin.jvm.functions.Function2

/** Small second-line text. */
class SecondLineLambda(
    private val s: TextProvider
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ComposeHelpers.emit(composer) { Text(s.secondLineText(), fontSize = 12.sp) }
        }
    }
}
