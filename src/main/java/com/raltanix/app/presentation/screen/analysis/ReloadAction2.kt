/*
 * Each invocation raises the shared reload counter by one, giving its readers a new value.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.compose.runtime.MutableIntState

class ReloadAction2(
    private val reloadKey: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        reloadKey.intValue = reloadKey.intValue + 1
    }
}
