/*
 * A no-argument action that clears both the species state and the generated-URL state back to
 * empty strings.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

class FormResetAction(
    private val species: MutableState<String>,
    private val generatedUrl: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        species.value = ""
        generatedUrl.value = ""
    }
}
