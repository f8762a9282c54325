package com.raltanix.app.presentation.screen.team

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** 重组时重新调用 TeamPlaceholderText */
class RecomposeUpdateLambda(private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Bit 0x1 forces the restarted call to recompose rather than skip.
        TeamPlaceholderText(
            composer = composer,
            changed = updateChangedFlags(changed or 0x1)
        )
    }
}
