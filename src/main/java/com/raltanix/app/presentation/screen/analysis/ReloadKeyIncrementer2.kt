/*
 * A callback that increments the shared reload key by one each time it is called.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.compose.runtime.MutableIntState

class ReloadKeyIncrementer2(
    private val reloadKey: MutableIntState
) : Function0<Unit> {
    override fun invoke() {
        reloadKey.intValue++
    }
}
