/*
 * Recompose callback that emits DashboardSkeleton again with the captured modifier, through
 * ComposeHelpers.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.runtime.Composer
import util.ComposeHelpers
import androidx.compose.ui.Modifier

/**
 * 重组时重新调用 LoadingTeamList
 */
class RecomposeWithModifier(
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // changed or 0x1 always sets bit 0; for example 4 becomes 5, and 5 stays 5.
        ComposeHelpers.emit(composer, changed or 0x1) { DashboardSkeleton(modifier = modifier) }
    }
}
