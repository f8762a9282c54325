/*
 * Callback that sets the shared showStart state to true; repeated calls leave it true.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.runtime.MutableState

internal class ShowStartAction(private val showStart: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() { showStart.value = true }
}
