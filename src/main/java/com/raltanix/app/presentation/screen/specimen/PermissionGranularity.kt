/*
 * Callback that resets the shared step state to 0 each time it runs.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

internal class PermissionGranularity(private val currentStep: MutableState<Int>) : Function0<Unit> {
    override fun invoke() { currentStep.value = 0 }
}
