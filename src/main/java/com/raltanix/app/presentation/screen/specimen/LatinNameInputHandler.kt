/*
 * Copies each new text value unchanged into the shared inputLatinName state.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

internal class LatinNameInputHandler(
    private val inputLatinName: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        inputLatinName.value = value
    }
}
