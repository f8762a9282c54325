package com.raltanix.app.presentation.screen.specimen

class IncrementPageAction(private val vm: MySpecimensViewModel) : () -> Unit {
    /**
     * Does nothing on the last page; otherwise loads the next one.
     */
    override fun invoke() { if (vm.page.value < vm.totalPages.value) vm.loadSpecimens(vm.page.value + 1) }
}
