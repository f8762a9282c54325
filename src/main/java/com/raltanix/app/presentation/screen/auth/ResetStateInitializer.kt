/*
 * Resets the flow on each call: step goes back to 1, and both the error and success messages
 * become empty.
 */
package com.raltanix.app.presentation.screen.auth

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class ResetStateInitializer(
    private val step: MutableIntState,
    private val errorMsg: MutableState<String>,
    private val successMsg: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        step.intValue = 1
        errorMsg.value = ""
        successMsg.value = ""
    }
}
