/*
 * Top bar click handler that sets the shared showStart flag to true.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.runtime.MutableState

class TopBarShowStartAction(
    private val showStart: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showStart.value = true
    }
}
