package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.text.TextProvider
import kotlin.jvm.functions.Function3

/**
 * Row content that passes only the label from $s.textButtonLabel(). Every other argument is left
 * at its empty or zero value.
 */
class TextButtonContent(
    private val `$s`: TextProvider,
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Skip when nothing this content reads has changed.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The label is fetched on each composition that is not skipped, so a new TextProvider
            // shows its text after recomposition.
            androidx.compose.material3.Z5.b(
                `$s`.textButtonLabel(),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070,
            )
        }
    }
}
