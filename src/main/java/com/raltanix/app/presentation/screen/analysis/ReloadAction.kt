/*
 * A callback that adds one to a shared integer state, so every reader of that state sees a new
 * value and recomposes.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.compose.runtime.MutableIntState

internal class ReloadAction(
    private val reloadKey: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        reloadKey.intValue += 1
    }
}
