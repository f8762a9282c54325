package com.raltanix.app.presentation.screen.fungus

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Z5
import androidx.compose.runtime.Composer
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider
import kotlin.jvm.functions.Function3

/** Label of a text button. */
class ButtonTextLambda(
    private val s: TextProvider
) : Function3<RowScope, Composer, Int, Unit> {
    /**
     * Skips when the flags show no change and the composer is skipping. The RowScope receiver is
     * never used.
     */
    override fun invoke(textButton: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Z5.b(
                s.textButtonLabel(), null, ThemeColors.TextButtonColor, 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 384, 0, 131066
            )
        }
    }
}
