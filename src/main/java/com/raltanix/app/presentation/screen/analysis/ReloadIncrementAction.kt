/*
 * A callback that raises a shared Compose int state by one on each call, so 3 becomes 4 and
 * readers of that state see a new value.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.compose.runtime.MutableIntState

class ReloadIncrementAction(
    private val reloadKey: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        reloadKey.intValue = reloadKey.intValue + 1
    }
}
