/*
 * Callback that stores each new specimen code text in the shared state without changing it.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

class SetSpecimenCodeAction(private val specimenCode: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(code: String) {
        specimenCode.value = code
    }
}
