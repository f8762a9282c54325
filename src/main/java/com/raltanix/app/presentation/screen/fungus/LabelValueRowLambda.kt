/*
 * Hands StatusChip for the captured label and value to ComposeHelpers.emit; the flags passed to
 * invoke are ignored in favour of the stored changed value with bit 0 forced on.
 */
package com.raltanix.app.presentation.screen.fungus

import util.ComposeHelpers
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

/** Restarts the label/value chip with updated change flags. */
class LabelValueRowLambda(
    private val changed: Int,
    private val label: String,
    private val value: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        ComposeHelpers.emit(composer, this.changed or 1) { StatusChip(label, value) }
    }
}
