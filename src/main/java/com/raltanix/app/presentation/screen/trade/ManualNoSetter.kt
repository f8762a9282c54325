/*
 * A text-change callback that writes each new string into manualNo, replacing the previous value.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

class ManualNoSetter(private val manualNo: MutableState<String>) : (String) -> Unit {
    override fun invoke(v: String) {
        manualNo.value = v
    }
}
