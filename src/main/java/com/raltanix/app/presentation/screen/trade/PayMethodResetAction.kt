/*
 * Reset handler that puts the pay-method state back to the literal "1".
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

internal class PayMethodResetAction(
    private val sfPayMethod: MutableState<String>,
) : () -> kotlin.Unit {
    override fun invoke() {
        sfPayMethod.value = "1"
    }
}
