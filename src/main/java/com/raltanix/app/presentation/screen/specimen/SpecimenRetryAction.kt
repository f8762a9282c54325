/*
 * Resets the view model's statusFilter to 0, then calls loadSpecimens with 1.
 */
package com.raltanix.app.presentation.screen.specimen

internal class SpecimenRetryAction(
    private val vm: MySpecimensViewModel,
) : () -> Unit {
    override fun invoke() {
        vm.statusFilter = 0
        vm.loadSpecimens(1)
    }
}
