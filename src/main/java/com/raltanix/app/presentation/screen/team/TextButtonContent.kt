/*
 * Supplies row content showing the provider's text-button label, and skips its group when
 * recomposition reports no relevant change.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.material3.Text
import util.ComposeHelpers
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.text.TextProvider
import kotlin.jvm.functions.Function3

class TextButtonContent(
    private val `$s`: TextProvider,
) : Function3<RowScope, Composer, Int, Unit> {

    /**
     * changed = 16 skips while the composer is skipping; 17 does not, since 17 and 0x51 is 17.
     */
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Skip when nothing this content reads has changed.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ComposeHelpers.emit(composer) { Text(`$s`.textButtonLabel()) }
        }
    }
}
