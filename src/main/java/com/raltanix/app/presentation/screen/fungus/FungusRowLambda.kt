/*
 * Hands ToxicityChip for the captured fungus to ComposeHelpers.emit; the flags passed in by the
 * caller are ignored, and the stored changed value with bit 0 forced on is used instead.
 */
package com.raltanix.app.presentation.screen.fungus

import util.ComposeHelpers
import androidx.compose.runtime.Composer
import app.model.Fungus
import kotlin.jvm.functions.Function2

/** Restarts the fungus chip with updated change flags. */
class FungusRowLambda(
    private val fungus: Fungus,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        ComposeHelpers.emit(composer, this.changed or 1) { ToxicityChip(fungus) }
    }
}
