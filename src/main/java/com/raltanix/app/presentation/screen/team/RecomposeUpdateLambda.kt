/*
 * Recompose callback that emits TeamPlaceholderText again through ComposeHelpers, passing the
 * captured changed flags with bit 0 set.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.runtime.Composer
import util.ComposeHelpers

/** 重组时重新调用 TeamPlaceholderText */
class RecomposeUpdateLambda(private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        ComposeHelpers.emit(composer, changed or 0x1) { TeamPlaceholderText() }
    }
}
