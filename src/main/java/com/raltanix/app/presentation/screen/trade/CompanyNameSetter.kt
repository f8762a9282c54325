/*
 * A function object that copies each edited text into the shared company-name state.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

class CompanyNameSetter(
    private val companyName: MutableState<String>
) : (String) -> Unit {
    override fun invoke(text: String) {
        companyName.value = text
    }
}
