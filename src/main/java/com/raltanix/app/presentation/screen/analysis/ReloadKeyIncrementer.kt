/*
 * Adds one to a shared int state on each call, so any composable reading it recomposes. It can be
 * passed wherever a () -> Unit callback is expected.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.compose.runtime.MutableIntState

class ReloadKeyIncrementer(private val reloadKey: MutableIntState): Function0<Unit> {
    override fun invoke() {
        reloadKey.intValue = reloadKey.intValue + 1
    }
}
