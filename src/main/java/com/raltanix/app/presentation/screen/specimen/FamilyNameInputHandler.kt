/*
 * Copies each new text value unchanged into the shared familyChinese state.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

internal class FamilyNameInputHandler(
    private val familyChinese: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        familyChinese.value = value
    }
}
