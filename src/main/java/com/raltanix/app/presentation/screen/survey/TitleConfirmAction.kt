/*
 * Turns a confirm callback into a no-argument function that reads the title state when it is
 * clicked, not when it is created.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.runtime.MutableState

/**
 * Confirms the dialog, forwarding the current [title].
 */
internal class TitleConfirmAction(
    private val onConfirm: (String) -> Unit,
    private val title: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        onConfirm(title.value)
    }
}
