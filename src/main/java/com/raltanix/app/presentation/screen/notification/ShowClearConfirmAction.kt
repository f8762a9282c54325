/*
 * Click handler that sets the clear-all confirmation flag to true through setFlag; it removes no
 * notifications itself.
 */
package com.raltanix.app.presentation.screen.notification

import androidx.compose.runtime.MutableState

internal class ShowClearConfirmAction(
    private val showClearAllConfirm: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        setFlag(showClearAllConfirm, true)
    }
}
