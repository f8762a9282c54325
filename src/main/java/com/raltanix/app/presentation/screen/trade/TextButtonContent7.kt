/*
 * Row-scoped content for a button that emits a single Text with strings.actionButtonText(), read
 * again each time the group is not skipped.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import util.ComposeHelpers
import app.text.TextProvider
import kotlin.jvm.internal.Lambda

class TextButtonContent7(val strings: TextProvider) :
    Lambda<Unit>(3), (androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override operator fun invoke(
        scope: androidx.compose.foundation.layout.RowScope,
        composer: androidx.compose.runtime.Composer,
        intStartFlags: Int
    ) {
        // The content is skipped only when the flags masked with 81 equal 16 and the composer may
        // skip; flags of 17 give 17 and always redraw.
        if ((intStartFlags and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ComposeHelpers.emit(composer) { Text(strings.actionButtonText()) }
        }
    }
}
