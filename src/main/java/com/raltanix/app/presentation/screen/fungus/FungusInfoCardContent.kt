/*
 * Wraps a fungus and its click callback as a (Composer, Int) composable lambda that draws
 * FungusCard with them inside ComposeHelpers.emit.
 */
package com.raltanix.app.presentation.screen.fungus

import util.ComposeHelpers
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.model.Fungus
import kotlin.jvm.functions.Function2

class FungusInfoCardContent(
    private val fungus: Fungus,
    private val onClick: () -> Unit,
    changed: Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, p1: Int) {
        ComposeHelpers.emit(composer) {
            FungusCard(fungus, onClick)
        }
    }
}
