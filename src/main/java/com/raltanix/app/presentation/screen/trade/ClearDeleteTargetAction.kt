/*
 * Callback that clears the pending delete target by setting the shared state to null, so its
 * readers recompose.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState
import app.model.WantedItem

internal class ClearDeleteTargetAction(private val deleteTarget: MutableState<WantedItem?>) : () -> Unit {

    override fun invoke() {
        deleteTarget.value = null
    }
}
