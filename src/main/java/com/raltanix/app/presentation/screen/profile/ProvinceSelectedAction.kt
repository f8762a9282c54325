/*
 * Callback for a chosen province that stores the new value and always clears the generated URL,
 * even when the same province is picked again.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.runtime.MutableState

internal class ProvinceSelectedAction(
    private val province: MutableState<String>,
    private val generatedUrl: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        province.value = it; generatedUrl.value = ""
    }
}
