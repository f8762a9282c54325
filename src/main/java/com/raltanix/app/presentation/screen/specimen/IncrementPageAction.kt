/*
 * Loads vm.page + 1 only while page is below totalPages; otherwise does nothing.
 */
package com.raltanix.app.presentation.screen.specimen

class IncrementPageAction(private val vm: MySpecimensViewModel) : () -> Unit {
    override fun invoke() { if (vm.page < vm.totalPages) vm.loadSpecimens(vm.page + 1) }
}
