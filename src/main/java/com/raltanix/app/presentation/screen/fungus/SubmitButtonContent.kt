package com.raltanix.app.presentation.screen.fungus

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Z5
import androidx.compose.material3.d4
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider
import kotlin.jvm.functions.Function3

/** Submit button content: a progress indicator while submitting, else the label. */
class SubmitButtonContent(
    private val submitting: Boolean,
    private val s: TextProvider
) : Function3<RowScope, Composer, Int, Unit> {
    /**
     * Skips when the flags show no change and the composer is skipping.
     */
    override fun invoke(button: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (submitting) {
            // Each branch has its own group key, so switching submitting swaps whole groups
            // instead of mixing their slots.
            composer.startReplaceableGroup(-1917472386)
            d4.a(
                Modifier.size(16.dp),
                ThemeColors.ButtonProgressColor,
                2.0f,
                0L,
                0,
                composer,
                438,
                24
            )
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-1917318843)
            Z5.b(
                s.submitText(), null, 0L, 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070
            )
            composer.endReplaceableGroup()
        }
    }
}
