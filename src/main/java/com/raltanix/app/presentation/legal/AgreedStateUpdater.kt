/*
 * Acts as a (Boolean) -> Unit callback that stores each value it receives in the given
 * MutableState.
 */
package com.raltanix.app.presentation.legal

import androidx.compose.runtime.MutableState

internal class AgreedStateUpdater(
    private val agreed: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        agreed.value = value
    }
}
