/*
 * Sets the status filter to 1, then reloads specimens with that same value.
 */
package com.raltanix.app.presentation.screen.specimen

class ResetSpecimenAction(private val vm: MySpecimensViewModel) : Function0<Unit> {
    override fun invoke() {
        val viewModel = vm
        viewModel.statusFilter = 1
        viewModel.loadSpecimens(1)
    }
}
