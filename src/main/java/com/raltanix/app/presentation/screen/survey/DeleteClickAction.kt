/*
 * Delete click handler: clears any earlier delete error, then sets the show-delete flag to true.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.runtime.MutableState

class DeleteClickAction(
    private val deleteErrorState: MutableState<String?>,
    private val showDeleteState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        deleteErrorState.value = null
        showDeleteState.value = true
    }
}
