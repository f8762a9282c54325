/*
 * Copies each new text value unchanged into the shared inputChineseName state.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

internal class ChineseNameInputHandler(
    private val inputChineseName: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        inputChineseName.value = value
    }
}
