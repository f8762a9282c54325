package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableIntState

// onClick: sets the tab index to 1 / 将标签索引设为 1
class ResetTabIndexAction(
    private val tabIndex: MutableIntState
) : Function0<Unit> {
    override fun invoke() {
        val statusColorMap = statusColorMap
        // Writing the state recomposes every reader of tabIndex.
        tabIndex.intValue = 1
    }
}
