/*
 * Sets the view model's status filter to 2, then calls loadSpecimens with 1.
 */
package com.raltanix.app.presentation.screen.specimen

class ConfirmDeleteAction(
    private val viewModel: MySpecimensViewModel
) : Function0<Unit> {

    public override operator fun invoke() {
        this.viewModel.statusFilter = 2
        this.viewModel.loadSpecimens(1)
    }
}
