/*
 * Function object that writes each code it receives into the shared specimenCode state.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

private class SpecimenCodeUpdater(
    private val specimenCode: MutableState<String>
) : (String) -> Unit {
    override fun invoke(code: String) {
        specimenCode.value = code
    }
}
