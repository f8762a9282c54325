/*
 * Callback that sets the shared pay-method state back to the fixed string "2" every time it is
 * invoked.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

class ResetPayMethodAction(
    private val sfPayMethod: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        sfPayMethod.value = "2"
    }
}
