/*
 * Fills the submit button with a 16dp progress indicator of stroke width 2dp while submitting is
 * true, or with the TextProvider's submit label otherwise; submitting is captured when the lambda
 * is built.
 */
package com.raltanix.app.presentation.screen.fungus

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import util.ComposeHelpers
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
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
    override fun invoke(button: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (submitting) {
            // Each branch sits in its own replaceable group with a distinct key, so switching
            // between indicator and label replaces the slot contents instead of reusing the other
            // branch's.
            composer.startReplaceableGroup(-1917472386)
            ComposeHelpers.emit(composer) { CircularProgressIndicator(modifier = Modifier.size(16.dp), color = ThemeColors.ButtonProgressColor, strokeWidth = 2.dp) }
            composer.endReplaceableGroup()
        } else {
            // This key must stay different from the one in the branch above.
            composer.startReplaceableGroup(-1917318843)
            ComposeHelpers.emit(composer) { Text(s.submitText()) }
            composer.endReplaceableGroup()
        }
    }
}
