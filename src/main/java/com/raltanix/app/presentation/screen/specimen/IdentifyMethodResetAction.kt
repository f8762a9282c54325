/*
 * No-argument callback that clears the chosen identification method and closes its dropdown.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0

class IdentifyMethodResetAction(
    private val identifyMethod: MutableState<String>,
    private val showIdentifyMethodDropdown: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // An empty string is the cleared value, and both writes happen in one call, so the
        // selection and its menu reset together.
        identifyMethod.value = ""
        showIdentifyMethodDropdown.value = false
    }
}
