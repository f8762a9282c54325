/*
 * Sets statusFilter to 3 before calling loadSpecimens(1).
 */
package com.raltanix.app.presentation.screen.specimen

class SpecimenViewModelAction(private val vm: MySpecimensViewModel) : () -> Unit {

    override fun invoke() {
        vm.statusFilter = 3
        vm.loadSpecimens(1)
    }
}
