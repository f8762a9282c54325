/*
 * No-argument callback that resets the view model's selection to null.
 */
package com.raltanix.app.presentation.screen.specimen

internal class ClearSelectionAction(
    private val viewModel: MySpecimensViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.selection.value = null
    }
}
