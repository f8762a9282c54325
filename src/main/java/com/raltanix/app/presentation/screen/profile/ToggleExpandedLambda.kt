/*
 * Flips a shared boolean expanded state each time it is invoked.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.runtime.MutableState

class ToggleExpandedLambda(
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expanded.value = !expanded.value
    }
}
